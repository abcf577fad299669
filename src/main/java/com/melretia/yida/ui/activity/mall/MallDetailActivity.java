/*
 * Shows one exchangeable goods item and lets the user redeem it with points. onCreateActivity
 * reads the saved user's uid and ucode and starts an asynchronous request for that user's current
 * score. It then copies the goods fields from the serialized "mall" extra into the views and loads
 * a web page for the item's gid. The score arrives later in the score field; onClick on the
 * exchange button compares it with the item's price and either shows the not-enough-points text or
 * opens MallConfirmOrderActivity with the item and its type. The explanation icon opens a browser
 * screen on the points rules page.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.BrowserActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import retrofit2.Response;

public class MallDetailActivity extends BaseActivity {

    @BindView(R.id.iv_goodpicture)
    ImageView mIvGoodpicture;
    @BindView(R.id.tv_gooddescripe)
    TextView mTvGooddescripe;
    @BindView(R.id.iv_integral)
    ImageView mIvIntegral;
    @BindView(R.id.tv_left_integral_num)
    TextView mTvLeftIntegralNum;
    @BindView(R.id.tv_left_stock)
    TextView mTvLeftStock;
    @BindView(R.id.web_exchange)
    WebView mWebExchange;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.iv_integralexplain)
    ImageView mIvIntegralexplain;
    private Intent mIntent;
    private String goodName;
    private String goodIntegral;
    private String goodStock;
    private String goodType;
    private String goodPoster;
    private User mUser;
    private String userId;
    private String userCode;
    private User mUserInfor;
    private String score;
    private String gid;
    private MyExchangeList mMallList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mallldetail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("兑换详情");
        // Must run before checkInformation, which sends the userId and userCode read here; with no
        // saved user both stay null.
        getInforUser();

        // Returns at once with the locally stored mUser, so the value is ignored; the fetched
        // score is written to the score field only when the reply arrives.
        checkInformation(userId, userCode);

        initData();
        // Runs after initData because gid is set only there, from the extra.
        mWebExchange.loadUrl("http://mall.example/api/page/chggoodsdetail/gid/" + gid);

    }

    private void getInforUser() {
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    private void initData() {
        // The item comes from the "mall" extra, as sent by MyExchangeActivity's row click; without
        // it every goods field stays null.
        mMallList = (MyExchangeList) getIntent().getSerializableExtra("mall");
        if (mMallList != null) {
            goodName = mMallList.getGname();
            goodIntegral = mMallList.getPrice();
            goodStock = mMallList.getStock();
            goodPoster = mMallList.getPoster();
            goodType = mMallList.getType();
            gid = mMallList.getGid();
        }
        ImageLoad.getIns(mContext).load(goodPoster, mIvGoodpicture);
        mTvGooddescripe.setText(goodName);
        mTvLeftIntegralNum.setText(goodIntegral);
        // Builds the stock label around the raw value, for example stock "5" gives 库存5件.
        mTvLeftStock.setText("库存" + goodStock + "件");

    }

    @OnClick({R.id.tv_exchange, R.id.iv_integralexplain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                // score is filled asynchronously by checkInformation; while it is still empty,
                // a tap requests it again.
                if (!TextUtils.isEmpty(score)) {
                    // Both values are strings compared as integers: with score "80" and price
                    // "100" only the button text changes and nothing opens, while with score "150"
                    // the confirm screen starts.
                    if (Integer.parseInt(score) < Integer.parseInt(goodIntegral)) {
                        mTvExchange.setText("积分不足，赚积分");
                    } else {
                        mTvExchange.setText("兑换");
                        // The whole item is passed on as a serializable extra together with its
                        // exchange type.
                        mIntent = new Intent(mContext, MallConfirmOrderActivity.class);
                        mIntent.putExtra("mallexchange", mMallList);
                        //兑换类型
                        mIntent.putExtra("type", mMallList.getType());
                        startActivity(mIntent);

                    }
                } else {
                    checkInformation(userId, userCode);
                }
                break;
            case R.id.iv_integralexplain:
                mIntent = new Intent(mContext, BrowserActivity.class);
                mIntent.putExtra(AppConstants.EXTRA_TITLE, "积分说明");
                mIntent.putExtra(AppConstants.EXTAR_URL, "http://mall.example/api/page/scorerule");
                startActivity(mIntent);
                break;
        }
    }

    //检查用户信息（主要是为了获取到用户的积分，好做出积分足不足的判断）
    public  User checkInformation(String uid, String ucode) {
        // Sends uid and ucode to the user-information service. Only a non-null data object in the
        // reply updates score, so after a failure score stays empty and the next exchange tap asks
        // again.
        HttpClient
                .getIns()
                .createService(MyService.class)
                .checkInformation(uid, ucode)
                .enqueue(new MyCallback<User>() {
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onSucc(Response<User> response) {
                        mUserInfor = response.body().getData();
                        if (mUserInfor != null){
                            score = mUserInfor.getScore();
                        }
                    }
                });
        return mUser;
    }


}
