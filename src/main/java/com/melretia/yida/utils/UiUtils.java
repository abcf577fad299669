/*
 * Gathers UI helpers around one static application Context set by init(). The resource and colour
 * helpers read that field, so init() must run before them. The rest are standalone screens and
 * dialogs: a full-screen swipe viewer, a launcher for the image picker keyed by shared extra
 * names, a discard-edits confirm, an empty-input check, and a lookup from course-category code to
 * display name.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面相关的工具：应用 Context 与资源读取。
 */
public class UiUtils {
    /**
     * Holds the application context rather than the one passed in, so no Activity is kept alive by
     * this static field.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        // Reads sContext, so this fails until init() has been called.
        return sContext.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(sContext, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(sContext, resId);
    }

    /** 状态栏与标题栏同色 */
    public static void setStatusBar(Activity activity) {
        // Window.setStatusBarColor exists from API level 21 onward.
        activity.getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
    }

    /** 选中的 TextView 用 selectedColor，其余用 normalColor（颜色资源 id） */
    public static void setTextColor(TextView selected, List<TextView> views, int normalColor, int selectedColor) {
        for (TextView view : views) {
            // Compares by reference, so only the very TextView passed as selected gets the
            // selected colour.
            view.setTextColor(getColor(view == selected ? selectedColor : normalColor));
        }
    }

    /** 选中的 TextView 为蓝色，其余为深色 */
    public static void setTextColor(TextView selected, List<TextView> views) {
        setTextColor(selected, views, R.color.deep, R.color.blue);
    }

    /**
     * 全屏查看图片：左右滑动翻页，顶部显示“第几张/共几张”，点图片关闭。
     * pictures 为服务器图片路径，从 position 开始。
     */
    public static void enterPhotoDetailPage(Context context, final List<String> pictures, int position) {
        // A Dialog with a full-screen black theme acts as the viewer, so no separate Activity is
        // needed.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoad.getIns(container.getContext()).load(pictures.get(index), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any picture closes the whole viewer, not just that page.
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The label is 1-based: index 0 of 5 pictures shows "1/5".
                indicator.setText((index + 1) + "/" + pictures.size());
            }
        });
        pager.setCurrentItem(position);
        // Set by hand because onPageSelected does not fire when the start page is already current,
        // as with position 0. Position 2 of 5 shows "3/5".
        indicator.setText((position + 1) + "/" + pictures.size());
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = DimenUtils.dp2px(context, 16);
        // The indicator sits on top of the pager, centred 16dp below the top edge.
        root.addView(indicator, params);
        dialog.setContentView(root);
        dialog.show();
    }

    /** 选图页（须在清单中注册），结果以 EXTRA_SELECT_RESULT 的路径列表返回 */
    public static final String PICK_IMAGE_ACTIVITY = "com.melretia.yida.ui.activity.PickImageActivity";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_LIST = "default_list";
    public static final String EXTRA_SELECT_RESULT = "select_result";

    /**
     * 打开选图页：showCamera 是否可拍照，isSingle 是否单选，maxNum 最多张数，
     * selected 已选的路径（预选）。选好后以 requestCode 回到 onActivityResult，
     * "select_result" 为全部已选路径。
     */
    public static void pickImage(Activity activity, boolean showCamera, boolean isSingle, int maxNum, List<String> selected, int requestCode) {
        // Resolved by class name inside the calling app's package, so the activity needs no
        // compile-time reference here.
        Intent intent = new Intent().setClassName(activity, PICK_IMAGE_ACTIVITY);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SINGLE, isSingle);
        intent.putExtra(EXTRA_MAX_COUNT, maxNum);
        // putStringArrayListExtra needs an ArrayList, so the list is copied. A null selection is
        // sent as an empty list.
        intent.putStringArrayListExtra(EXTRA_DEFAULT_LIST, selected != null ? new ArrayList<>(selected) : new ArrayList<String>());
        activity.startActivityForResult(intent, requestCode);
    }

    /** 同上，结果以请求码 2 返回 */
    public static void pickImage(Activity activity, boolean showCamera, boolean isSingle, int maxNum, List<String> selected) {
        pickImage(activity, showCamera, isSingle, maxNum, selected, 2);
    }

    /** 输入框为空（只有空白也算）时提示并返回 true */
    public static boolean checkEmpty(EditText editText) {
        // Trims first, so input that is only spaces counts as empty. Unlike StringUtils, this
        // returns true on failure.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.show(editText.getContext(), "内容不能为空");
            return true;
        }
        return false;
    }

    /** 放弃编辑的确认框，确定后关闭 activity */
    public static void showHintDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要放弃当前编辑的内容吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** 课程分类编号对应的名称；9、10 为商品 */
    public static String getCourseType(String category) {
        if (category == null) {
            return "";
        }
        // A switch on String compares with equals, so only these exact codes match. Something like
        // " 1" falls to the default and returns an empty string.
        switch (category) {
            case "1":
                return "公开课";
            case "2":
                return "MBA/EMBA";
            case "3":
                return "论坛";
            case "4":
                return "研修班";
            case "5":
                return "网络课程";
            case "6":
                return "教师授课";
            case "7":
                return "其它课程";
            case "8":
                return "内训课";
            case "9":
            case "10":
                return "商品";
            default:
                return "";
        }
    }
}
