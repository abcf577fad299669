/*
 * Shows the user's shopping cart as a list grouped by shop, with a select-all box, a running
 * total, a shipping fee and pay or delete actions. initData fetches the cart from
 * ShoppingCarServer into the shared list that the adapter displays. Every change to a check state
 * goes through mShoppingListener.onChange, which syncs the select-all box and calls updatePrice.
 * updatePrice rebuilds gid, the comma-joined cart ids of checked goods, which the pay and delete
 * actions read. Stored user credentials are reloaded on each resume, and a missing user empties
 * the list.
 */
package com.melretia.yida.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.ShoppingCarAdapter;
import com.melretia.yida.adapter.ShoppingCarSecond;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.CarsItemList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.ShoppingCarServer;
import com.melretia.yida.ui.activity.shopcart.ShoppingCarConfirmOrderActivity;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.WindowUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopcartFragment extends BaseFragment {

    private static AlertDialog dialog;
    @BindView(R.id.lv_listView)
    ListView mLvListView;
    @BindView(R.id.cb_allshopping)
    CheckBox mCbSelect;
    @BindView(R.id.tv_selectall)
    TextView mTvSelectall;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.iv_shop_cart)
    RelativeLayout mIvShopCart;
    @BindView(R.id.ll_shoping_cart)
    LinearLayout mLlShopingCart;
    @BindView(R.id.ll_on_shopping)
    LinearLayout mLlOnShopping;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_fee)
    TextView mTvFee;

    /**
     * Only ever cleared and refilled in place, never reassigned; this same instance is handed to
     * the adapter and passed on at checkout.
     */
    private List<CarList> list = new ArrayList();
    private ShoppingCarAdapter mShoppingCarAdapter;

    private ShoppingCarSecond.ShoppingCartChangeEventListener mShoppingListener;
    private User mUser;
    private String mUId;
    private String mUCode;
    private Intent mIntent;
    /**
     * Comma-separated cart ids of checked goods, rebuilt by each updatePrice; an empty value means
     * nothing is checked, and the pay and delete actions then refuse.
     */
    private String gid;
    /**
     * Copy of the total label taken when pay is pressed, so it is already formatted with two
     * decimals.
     */
    private String price;

    public ShopcartFragment() {
        // Required empty public constructor
    }

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopcart, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight();
        setHasOptionsMenu(true);
        Toolbar toolbar = initToolbar(UiUtils.getString(R.string.shopcart));
        toolbar.setNavigationIcon(null);
        toolbar.setOnMenuItemClickListener(listener);
        // With no stored user, mUId and mUCode stay null and initData still runs with them.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUId = mUser.getUid();
            mUCode = mUser.getUcode();
        }

        // Must exist before the adapter is built below, since it is passed to it and is also
        // called by checkedChangeListener.
        mShoppingListener = new ShoppingCarSecond.ShoppingCartChangeEventListener() {
            @Override
            public void onChange() {
                // result stays true only while every shop entry is checked, and one unchecked shop
                // makes it false for the rest of the loop; an empty list leaves it true, so the
                // select-all box becomes checked.
                boolean result = true;
                for (CarList item : list) {
                    if (result && item.isChecked()) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                // The listener is removed while the box is set, otherwise setChecked would fire
                // checkedChangeListener, which rewrites every item's state and calls onChange
                // again.
                mCbSelect.setOnCheckedChangeListener(null);
                mCbSelect.setChecked(result);
                mCbSelect.setOnCheckedChangeListener(checkedChangeListener);
                updatePrice();
                mShoppingCarAdapter.notifyDataSetChanged();
            }

            @Override
            public void delete(CarsItemList item) {

            }
        };
        mShoppingCarAdapter = new ShoppingCarAdapter(mContext, mShoppingListener, list);
        mLvListView.setAdapter(mShoppingCarAdapter);
        mCbSelect.setOnCheckedChangeListener(checkedChangeListener);
        // Runs after the adapter is attached because the response callback notifies it.
        initData(mUId, mUCode);
    }


    private void setStatusBarHeight() {
        // The root is padded down by the status bar height only from API 19; older versions keep
        // no top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            View rootView = findViewById(R.id.rootView);
            rootView.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_titlebar_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick({R.id.cb_allshopping, R.id.tv_pay, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                //结算
                price = mTvPrice.getText().toString().trim();
                // gid reflects the last updatePrice, so an empty value means no goods are checked
                // and only a toast is shown.
                if (TextUtils.isEmpty(gid)) {
                    ToastUtils.show(mContext, "请选择商品");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, ShoppingCarConfirmOrderActivity.class);
                    // The whole list goes to the order screen, unchecked goods included, with the
                    // checked cart ids; the cast holds because the field is an ArrayList.
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putString("price", price);
                    bundle.putString("gid", gid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_delete:
                if (TextUtils.isEmpty(gid)) {
                    ToastUtils.show(mContext, "请选择商品");
                    return;
                } else {
                    deleteGood("确认删除选中的商品");
                }
                break;
        }
    }

    //全选监听
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean checked) {
            // Sets both the shop flag and each good's flag, then onChange recomputes the box state
            // and the totals.
            for (CarList item : list) {
                item.setChecked(checked);
                for (CarsItemList cars : item.getGoods()) {
                    cars.setChecked(checked);
                }
            }
            mShoppingListener.onChange();
        }
    };

    //删除商品(多选)
    private void allDeleteGood(String uid, String ucode, String carid) {
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(ShoppingCarServer.class).deleteShopping(uid, ucode, carid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                // A missing body returns silently once the progress dialog is gone; status 0
                // reloads the cart so deleted rows disappear, while any other status only shows
                // the server message.
                BaseBean<String> delete = response.body();
                if (delete == null) {
                    return;
                }
                switch (delete.getStatus()) {
                    case 0:
                        ToastUtils.show(mContext, delete.getMsg());
                        initData(mUId, mUCode);
                        break;
                    default:
                        ToastUtils.show(mContext, delete.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // Only the progress indicator is hidden; no message is shown on a failed request.
                ProgressUtils.dismiss();
            }
        });
    }

    //删除操作
    private void deleteGood(String title) {
        DialogUtils.showDialog(mContext, title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                allDeleteGood(mUId, mUCode, gid);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // If the box was checked, this unchecks every item through checkedChangeListener before
        // the cart is reloaded.
        mCbSelect.setChecked(false);
        if (mUser != null) {
            mUId = mUser.getUid();
            mUCode = mUser.getUcode();
        } else {
            // Without a stored user the credentials are cleared and the list is emptied locally,
            // and no request is made.
            mUId = null;
            mUCode = null;
            list.clear();
            mShoppingCarAdapter.notifyDataSetChanged();
            return;
        }
        initData(mUId, mUCode);
    }

    private void initData(String uid, String ucode) {
        HttpClient.getIns().createService(ShoppingCarServer.class).shoppingCarList(uid, ucode).enqueue(new MyCallback<CarList>() {
            @Override
            public void onSucc(Response<CarList> response) {
                List<CarList> data = response.body().getData();
                // Cleared before refilling so a reload replaces rows instead of appending; a null
                // or empty data list switches to the empty-cart layout.
                list.clear();
                if (data != null && data.size() > 0) {
                    list.addAll(data);
                    mLlShopingCart.setVisibility(View.VISIBLE);
                    mLlOnShopping.setVisibility(View.GONE);
                } else {
                    mLlShopingCart.setVisibility(View.GONE);
                    mLlOnShopping.setVisibility(View.VISIBLE);
                }
                updatePrice();
                mShoppingCarAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    private void updatePrice() {
        // For example, one shop with fee "5" and two checked goods, carid 7 at price "12.5" times
        // nums "2" and carid 9 at "3" times "1": gid grows to "7,9,", price reaches 28, and fee
        // becomes 5. A price, count or fee that is not numeric makes parseFloat throw
        // NumberFormatException.
        float price = 0, fee = 0;
        gid = "";
        for (CarList item : list) {
            String before = gid;
            for (CarsItemList cars : item.getGoods()) {
                if (cars.isChecked()) {
                    gid += cars.getCarid() + ",";
                    price += Float.parseFloat(cars.getPrice()) * Float.parseFloat(cars.getNums());
                }
            }
            // Comparing gid with its value before this shop shows whether any of the shop's goods
            // were checked, so each shop's fee is counted at most once.
            if (!gid.equals(before)) {
                fee += Float.parseFloat(item.getFee());//选中商品所在店铺的运费
            }
            //判断是否满足邮费
            if (fee < 1) {
                mTvFee.setText("不含运费");
            } else {
                mTvFee.setText("邮费：" + fee + "元");
            }

        }
        // Drops the trailing comma, turning "7,9," into "7,9".
        if (gid.length() > 0) {
            gid = gid.substring(0, gid.length() - 1);
        }
        // The pattern keeps two decimals and at least one integer digit, so 28 shows as 28.00 and
        // 0 as 0.00.
        DecimalFormat fnum = new DecimalFormat("##0.00");
        mTvPrice.setText(fnum.format(price));
    }

    private Toolbar.OnMenuItemClickListener listener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_titlebar_edit:
                    // The delete text's visibility serves as the mode flag: while it is hidden a
                    // press enters edit mode, showing delete and hiding pay, and the next press
                    // switches back.
                    if (mTvDelete.getVisibility() == View.GONE) {
                        item.setTitle("完成");
                        mLlPay.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                        mTvDelete.setVisibility(View.VISIBLE);
                    } else {
                        item.setTitle("编辑");
                        mLlPay.setVisibility(View.VISIBLE);
                        mTvPay.setVisibility(View.VISIBLE);
                        mTvDelete.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning true marks every menu click as handled, including ids other than edit.
            return true;
        }
    };
}
