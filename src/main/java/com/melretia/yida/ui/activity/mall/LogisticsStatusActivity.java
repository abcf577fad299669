/*
 * Shows the shipping state of one order: a goods picture, a status label, the carrier and tracking
 * number, and a list of tracking entries. It reads the order id, picture address and type from
 * intent extras. Type "1" queries the orderlogistics endpoint; any other value queries
 * logisticsStatus. Both callbacks turn the returned state code into a label, fill the text views,
 * tag the tracking entries and refresh the adapter over mLogisticStatuses. A progress dialog
 * covers each request.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.adapter.LogisticsstatusAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.LogisticStatus;
import com.melretia.yida.bean.Logistics;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 物流状态
 */
public class LogisticsStatusActivity extends BaseActivity {

    @BindView(R.id.iv_goodpicture)
    ImageView mIvGoodpicture;
    @BindView(R.id.tv_logisticsstatusb)
    TextView mTvLogisticsstatusb;
    @BindView(R.id.tv_logisticsstatusr)
    TextView mTvLogisticsstatusr;
    @BindView(R.id.tv_expresscompany)
    TextView mTvExpresscompany;
    @BindView(R.id.tv_expressnumber)
    TextView mTvExpressnumber;
    @BindView(R.id.tv_following)
    TextView mTvFollowing;
    @BindView(R.id.rc_itegral)
    RecyclerView mRcItegral;
    private List<LogisticStatus> mLogisticStatuses = new ArrayList<>();
    private LogisticsstatusAdapter mLogisticsstatusAdapter;
    /**
     * Assigned to this activity at the top of onCreateActivity, before any other use in this
     * class.
     */
    private Context mContext;
    private User user;
    private String userId;
    private String userCode;
    private String orderid;
    private String poster;
    /**
     * Intent extra that chooses the endpoint; only the exact string "1" selects
     * orderListLogistatus.
     */
    private String type;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_logisticsstatus;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("物流状态");
        mContext = this;
        // Returns null when no user is stored. userId and userCode then stay null and are sent as
        // they are.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
        orderid = getIntent().getStringExtra("orderid");
        poster = getIntent().getStringExtra("poster");
        type = getIntent().getStringExtra("type");
        Log.i("test", orderid + "rtyuiokltyuij" + poster);
        initView();
        // Calling equals on the literal means a missing type extra (null) goes to the else branch
        // without an exception.
        if ("1".equals(type)) {
            orderListLogistatus(userId, userCode, orderid);

        } else {
            initData(userId, userCode, orderid);
        }
        // The picture is loaded straight away. initData loads it again when its reply succeeds,
        // and orderListLogistatus does not.
        ImageLoad.getIns(mContext).load(poster, mIvGoodpicture);
    }

    private void initView() {

        // The adapter must exist before either request starts, because both callbacks call
        // notifyDataSetChanged on it.
        mRcItegral.setLayoutManager(new LinearLayoutManager(mContext));
        mLogisticsstatusAdapter = new LogisticsstatusAdapter(mLogisticStatuses, mContext);
        mRcItegral.setAdapter(mLogisticsstatusAdapter);

    }

    private void initData(String uid, String ucode, String orderid) {
        ProgressUtils.show(mContext);
        // Cleared before the request, so a repeated call does not keep entries from an earlier
        // reply.
        mLogisticStatuses.clear();
        HttpClient.getIns().createService(IntegralMallService.class)
                .logisticsStatus(uid, ucode, orderid)
                .enqueue(new MyCallback<Logistics>() {
                    @Override
                    public void onSucc(Response<Logistics> response) {
                        ProgressUtils.dismiss();
                        Logistics logistics = response.body().getData();
                        if (logistics != null) {
                            Log.i("test", logistics.toString());
                            ImageLoad.getIns(mContext).load(poster, mIvGoodpicture);
                            // Codes "0" to "5" each have their own label. Any other value, for
                            // example "6", falls to the last branch and shows "退回".
                            if (logistics.getState().equals("0")) {
                                mTvLogisticsstatusr.setText("在途");
                            } else if (logistics.getState().equals("1")) {
                                mTvLogisticsstatusr.setText("揽件");
                            } else if (logistics.getState().equals("2")) {
                                mTvLogisticsstatusr.setText("疑难");
                            } else if (logistics.getState().equals("3")) {
                                mTvLogisticsstatusr.setText("签收");
                            } else if (logistics.getState().equals("4")) {
                                mTvLogisticsstatusr.setText("退签或异常签收");
                            } else if (logistics.getState().equals("5")) {
                                mTvLogisticsstatusr.setText("派件");
                            } else {
                                mTvLogisticsstatusr.setText("退回");
                            }
                            mTvExpresscompany.setText("乘运公司:" + logistics.getCompany());
                            mTvExpressnumber.setText("乘运单号：" + logistics.getOrderid());
                            List<LogisticStatus> lists = logistics.getInfo();
                            Log.i("test", (lists == null ? 0 : lists.size()) + "物流的长度");
                            // A null or empty info list adds nothing, so the list stays empty
                            // after the clear above.
                            if (lists != null && lists.size() > 0) {
                                Log.i("test", lists.toString());
                                for (int i = 0; i < lists.size(); i++) {
                                    LogisticStatus bean = lists.get(i);
                                    Log.i("test", bean.toString());
                                    // The first entry gets item type 1 and every later one gets 2.
                                    // Example: three entries become 1, 2, 2.
                                    if (i == 0) {
                                        bean.setItemType(1);
                                    } else {
                                        bean.setItemType(2);
                                    }
                                }
                                mLogisticStatuses.addAll(lists);
                            }

                        }
                        // Runs even when the payload is null, so the adapter shows the list as it
                        // stands after the clear.
                        mLogisticsstatusAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure only the dialog is closed. The text views keep what the
                        // layout gives them, and the list stays empty.
                        ProgressUtils.dismiss();
                    }
                });
    }

    /**
     * Same flow as initData, but it calls the orderlogistics endpoint and does not reload the
     * picture on success.
     */
    private void orderListLogistatus(String uid, String ucode, String id) {
        ProgressUtils.show(mContext);
        mLogisticStatuses.clear();
        HttpClient.getIns().createService(IntegralMallService.class)
                .orderlogistics(uid, ucode, id)
                .enqueue(new MyCallback<Logistics>() {
                    @Override
                    public void onSucc(Response<Logistics> response) {
                        Log.i("test", "jinlai");
                        ProgressUtils.dismiss();
                        Logistics logistics = response.body().getData();
                        Log.i("test", String.valueOf(logistics));
                        if (logistics != null) {
                            // The same code-to-label mapping as in initData: "0" to "5" have
                            // labels and anything else shows "退回".
                            if (logistics.getState().equals("0")) {
                                mTvLogisticsstatusr.setText("在途");
                            } else if (logistics.getState().equals("1")) {
                                mTvLogisticsstatusr.setText("揽件");
                            } else if (logistics.getState().equals("2")) {
                                mTvLogisticsstatusr.setText("疑难");
                            } else if (logistics.getState().equals("3")) {
                                mTvLogisticsstatusr.setText("签收");
                            } else if (logistics.getState().equals("4")) {
                                mTvLogisticsstatusr.setText("退签或异常签收");
                            } else if (logistics.getState().equals("5")) {
                                mTvLogisticsstatusr.setText("派件");
                            } else {
                                mTvLogisticsstatusr.setText("退回");
                            }
                            mTvExpresscompany.setText("乘运公司:" + logistics.getCompany());
                            mTvExpressnumber.setText("乘运单号：" + logistics.getOrderid());
                            List<LogisticStatus> lists = logistics.getInfo();
                            Log.i("test", (lists == null ? 0 : lists.size()) + "物流的长度");
                            // Skipped for a null or empty list. The loop below tags the first
                            // entry 1 and the rest 2, as initData does.
                            if (lists != null && lists.size() > 0) {
                                Log.i("test", lists.toString());
                                for (int i = 0; i < lists.size(); i++) {
                                    LogisticStatus bean = lists.get(i);
                                    Log.i("test", bean.toString());
                                    if (i == 0) {
                                        bean.setItemType(1);
                                    } else {
                                        bean.setItemType(2);
                                    }
                                }
                                mLogisticStatuses.addAll(lists);

                            }

                        }
                        // Called whether or not a payload came back, so the adapter always matches
                        // mLogisticStatuses.
                        mLogisticsstatusAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        // Only the dialog is closed. The failure message is not shown.
                        ProgressUtils.dismiss();
                    }
                });
    }


}
