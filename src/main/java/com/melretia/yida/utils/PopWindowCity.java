/*
 * Builds a bottom popup with three side-by-side lists for province, city and area, all read from a
 * JSON asset that is parsed once in the constructor. Three index fields hold the current pick.
 * Each list's click handler updates its index, resets the ones below it to 0, and refills the
 * lower lists through cities() and areas(), which always read the current indices. Confirm passes
 * the names at those indices to the listener. show() needs the Context to be an Activity, and it
 * reads the adapter and list fields that it fills itself.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级选择，底部弹出。数据来自 assets/city.json：
 * [{"name":省,"city":[{"name":市,"area":[区…]}]}]。
 * 确定时回调 onSelected(省, 市, 区)。
 */
public class PopWindowCity {
    private static final String DATA_FILE = "city.json";

    private Context mContext;
    /**
     * The parsed root array of province objects, each holding a "city" array whose objects hold an
     * "area" array of strings.
     */
    private JSONArray mProvinces;
    private OnCityItemClickListener mListener;
    /**
     * Current positions in the province, city and area lists. They index straight into the JSON
     * arrays and stay in step with each other only because of the resets in the click handlers.
     */
    private int mProvince, mCity, mArea;
    /**
     * Kept as fields so the click handlers can clear and refill the city and area lists after
     * show() has built them.
     */
    private ArrayAdapter<String> mCityAdapter, mAreaAdapter;
    private ListView mCityList, mAreaList;

    public interface OnCityItemClickListener {
        /**
         * Called with exactly three strings, in order: province, city, area.
         */
        void onSelected(String... citySelected);
    }

    public PopWindowCity(Context context) {
        mContext = context;
        // Loading here means a missing or malformed asset makes the constructor throw
        // IllegalStateException, not show().
        mProvinces = load(context);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /** 在当前 Activity 底部弹出，默认选中第一项 */
    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The fourth argument makes the popup focusable, so it takes touches and the back key.
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = barButton("取消");
        TextView title = barButton("选择地区");
        title.setTextColor(0xff333333);
        TextView confirm = barButton("确定");
        // With weights 1, 2 and 1, the title takes half the bar's width and each button a quarter,
        // all 44dp tall.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, DimenUtils.dp2px(mContext, 44), 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, DimenUtils.dp2px(mContext, 44), 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, DimenUtils.dp2px(mContext, 44), 1));
        root.addView(bar);

        LinearLayout lists = new LinearLayout(mContext);
        // Picking a province sets city and area to 0 before refilling, because the old city index
        // may not exist in the new province.
        ListView provinceList = list(names(mProvinces), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvince = position;
                mCity = 0;
                mArea = 0;
                refill(mCityAdapter, mCityList, names(cities()));
                refill(mAreaAdapter, mAreaList, areas());
            }
        });
        // The city list is built from the province current at show() time. Later it is only
        // changed through refill().
        mCityList = list(names(cities()), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCity = position;
                mArea = 0;
                refill(mAreaAdapter, mAreaList, areas());
            }
        });
        // The adapter is taken back from the ListView that list() made, so refill() works on the
        // same list the view shows.
        mCityAdapter = adapterOf(mCityList);
        mAreaList = list(areas(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mArea = position;
            }
        });
        mAreaAdapter = adapterOf(mAreaList);
        // All three lists share one 220dp height and equal weights, so each takes a third of the
        // width.
        int height = DimenUtils.dp2px(mContext, 220);
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(mCityList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(mAreaList, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(lists);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The names are looked up again from the JSON at the current indices, not taken
                // from the adapters.
                mListener.onSelected(names(mProvinces).get(mProvince), names(cities()).get(mCity), areas().get(mArea));
            }
        });
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // Casts the Context to Activity so the popup can anchor at the bottom of its decor view.
        // Any other Context fails here.
        popup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private JSONArray cities() {
        // Returns the "city" array of the currently picked province.
        return mProvinces.optJSONObject(mProvince).optJSONArray("city");
    }

    private List<String> areas() {
        // Converts the picked city's "area" strings into a list for an adapter. optString turns
        // non-string entries into their text.
        JSONArray array = cities().optJSONObject(mCity).optJSONArray("area");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Collects the "name" field of each object in the array. optString gives an empty string when
     * the key is missing.
     */
    private static List<String> names(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i).optString("name"));
        }
        return list;
    }

    private ListView list(List<String> items, AdapterView.OnItemClickListener listener) {
        ListView view = new ListView(mContext);
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The items are copied into a new ArrayList so the adapter owns a list it can grow and
        // shrink through clear() and addAll().
        view.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, new ArrayList<>(items)));
        // Single-choice mode plus checking row 0 highlights the first entry, matching the indices'
        // default of 0.
        view.setItemChecked(0, true);
        view.setOnItemClickListener(listener);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static ArrayAdapter<String> adapterOf(ListView view) {
        return (ArrayAdapter<String>) view.getAdapter();
    }

    private static void refill(ArrayAdapter<String> adapter, ListView view, List<String> items) {
        adapter.clear();
        adapter.addAll(items);
        // Re-checks row 0 and scrolls to the top, so the highlight matches the index the caller
        // just reset to 0.
        view.setItemChecked(0, true);
        view.setSelection(0);
    }

    private TextView barButton(String text) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(0xff007aff);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static JSONArray load(Context context) {
        try {
            // Reads the whole asset in 4096-byte chunks into memory before parsing it as UTF-8
            // text.
            InputStream in = context.getAssets().open(DATA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Both read and parse failures are wrapped in one unchecked exception that keeps the
            // asset name and the cause.
            throw new IllegalStateException("读取地区数据失败：" + DATA_FILE, e);
        }
    }
}
