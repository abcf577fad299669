/*
 * Shows the screen after a payment succeeds and offers two exits. The order button posts a Message
 * with code 10057 on the default EventBus, opens the order list filtered to paid orders, and
 * finishes this activity. The other exit, the toolbar back action and the hardware back key all go
 * through enter, which opens the main screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this one.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.ui.activity.my.MyOrderActivity;
import com.melretia.yida.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 支付成功
 */
public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.tv_checkorder)
    TextView mTvCheckorder;
    @BindView(R.id.tv_bakehomepage)
    TextView mTvBakehomepage;
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.pay_success));
    }

    @OnClick({R.id.tv_checkorder, R.id.tv_bakehomepage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_checkorder:
                // The message is posted before the order list starts, so subscribers already
                // registered receive it first.
                Message msg = new Message();
                msg.what = 10057;
                EventBus.getDefault().post(msg);
                mIntent = new Intent(mContext, MyOrderActivity.class);
                mIntent.putExtra("orderstate",MyOrderActivity.TYPE_PAIED);
                startActivity(mIntent);
                // Finishing here means pressing back in the order list does not return to this
                // screen.
                finish();
                break;
            case R.id.tv_bakehomepage:
                enter();
                break;
        }
    }

    private void enter() {
        mIntent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities above
        // it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onBack() {
        super.onBack();
        enter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down of a press, so holding back calls
        // enter only once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            enter();
        }
        return super.onKeyDown(keyCode, event);
    }
}
