/*
 * Settings screen that shows the app's cache size and handles taps on its rows: clearing the cache
 * after a confirmation dialog, opening feedback, opening an about page in AboutUsActviity, and
 * signing out. Each tap reaches onClick through the generated binder's debounced listeners, and
 * onClick branches on the view id. Sign-out ends the chat session asynchronously, drops the stored
 * user and closes the screen.
 */
package com.melretia.yida.ui.activity.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.utils.CacheUtil;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity {

    private Intent mIntent;
    @BindView(R.id.iv_feedback)
    ImageView mIvFeedback;
    @BindView(R.id.rv_feedback)
    RelativeLayout mRvFeedback;
    @BindView(R.id.iv_aboutus)
    ImageView mIvAboutus;
    @BindView(R.id.rl_aboutus)
    RelativeLayout mRlAboutus;
    @BindView(R.id.ll_clearcache)
    LinearLayout mLlClearcache;
    @BindView(R.id.tv_quitlogin)
    TextView mTvQuitlogin;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_set;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("设置");
        // The size label is filled once here and updated again only after a clean attempt in the
        // dialog below.
        mTvCache.setText(CacheUtil.getCacheSize(getApplicationContext()));
    }

    /**
     * Both the icon and its surrounding row are listed for feedback and for about, so a tap on
     * either opens the same screen.
     */
    @OnClick({R.id.ll_clearcache, R.id.rv_feedback, R.id.iv_feedback, R.id.rl_aboutus, R.id.iv_aboutus, R.id.tv_quitlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clearcache:
                //判断是否有缓存
                if (CacheUtil.isCache) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("确认要删除缓存吗？");
                    // A null listener on the cancel button just dismisses the dialog without
                    // touching the cache.
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cleanCache returns whether deletion succeeded; the toast reports
                            // either outcome, and the label is refreshed in both cases.
                            boolean isSuess = CacheUtil.cleanCache(getApplicationContext());//清楚缓存
                            ToastUtils.show(getApplicationContext(), isSuess ? "清除缓存成功" : "清除缓存失败");
                            CacheUtil.getCacheSize(getApplicationContext());
                            mTvCache.setText(CacheUtil.getCacheSize(getApplicationContext()));
                        }
                    });
                    builder.show();
                } else {
                    ToastUtils.show(getApplicationContext(), "没有缓存,不需要清理");
                }
                break;
            case R.id.rv_feedback:
                mIntent = new Intent(mContext, FeedBackActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_feedback:
                mIntent = new Intent(mContext, FeedBackActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rl_aboutus:
                mIntent = new Intent(mContext, AboutUsActviity.class);
                // The about screen receives its title and the page address as intent extras.
                mIntent.putExtra(AppConstants.EXTRA_TITLE, "关于我们");
                mIntent.putExtra(AppConstants.EXTAR_URL, "http://m25.demo.example/api/page/about");
                startActivity(mIntent);
                break;
            case R.id.iv_aboutus:
                mIntent = new Intent(mContext, AboutUsActviity.class);
                mIntent.putExtra(AppConstants.EXTRA_TITLE, "关于我们");
                mIntent.putExtra(AppConstants.EXTAR_URL, "http://m25.demo.example/api/page/about");
                startActivity(mIntent);
                break;
            case R.id.tv_quitlogin:
                //环信退出登录
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        LogUtils.e("环信退出成功");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e("环信退出失败");
                    }
                });
                //data数据都清除
                SPUtils.removeSP(mContext, "key_user_info");
                //统计用户退出登陆
                MobclickAgent.onProfileSignOff();
                finish();
                break;
            default:
                break;
        }
    }
}
