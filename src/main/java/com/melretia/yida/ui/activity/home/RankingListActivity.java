/*
 * Runs a ranking screen that keeps a content fragment and a filter fragment in one container and
 * shows one at a time. onCreateActivity creates both and shows the content one. Each of the four
 * sort tabs returns to the content, passes its entry in mFilterViews to UiUtils.setTextColor and
 * posts an EventBus Message with a what code of its own. The filter tab toggles the filter panel
 * instead. isContentFragment records which fragment switchFragment last showed, and the back key
 * uses it to close the panel first.
 */
package com.melretia.yida.ui.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.ui.fragment.RankingContentFragment;
import com.melretia.yida.ui.fragment.RankingFilterFragment;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：排行榜Activity
 */

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    @BindViews({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment, R.id.txt_collect_number})
    List<TextView> mFilterViews;//筛选菜单

    private RankingContentFragment mContentFragment;//显示内容的fragment
    private RankingFilterFragment mFilterFragment;//显示筛选列表的fragment
    /**
     * Starts false so that the initial setContentFragment call in onCreateActivity performs the
     * first switch.
     */
    private boolean isContentFragment = false;//标记变量，如果为true则显示mContentFragment

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.ranking_list));
        mContentFragment = new RankingContentFragment();
        mFilterFragment = new RankingFilterFragment();
        setContentFragment();
    }

    //切换到显示内容的Fragment
    public void setContentFragment() {
        // Skips the switch when the content is already up, so sort taps while browsing only update
        // the tab and post their message.
        if (!isContentFragment) {
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    //切换到筛选Fragment
    public void setFilterFragment() {
        if (isContentFragment) {
            switchFragment(mFilterFragment, R.anim.anim_pup_from_top_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = false;
        } else {
            // The flag is false here, so this call always switches back to the content. A second
            // tap on the filter tab therefore closes the panel.
            setContentFragment();
        }
    }

    @OnClick({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment, R.id.txt_filter, R.id.txt_collect_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_synthesize:
                setSynthesizeData();
                break;
            case R.id.txt_sales_volume:
                setSalesVolumeData();
                break;
            case R.id.txt_nice_comment:
                setNiceCommentData();
                break;
            case R.id.txt_filter:
                setFilterFragment();
                break;
            case R.id.txt_collect_number:
                setCollectsData();
                break;
        }
    }

    //设置综合数据
    private void setSynthesizeData() {
        // The content is restored first, so leaving the filter panel through a sort tab always
        // lands on the content. Index 0 depends on the bound list order, and code 10024 then goes
        // to the default bus.
        setContentFragment();
        UiUtils.setTextColor(mFilterViews.get(0), mFilterViews);
        Message msg = new Message();
        msg.what = 10024;
        EventBus.getDefault().post(msg);
    }

    //设置销量数据
    private void setSalesVolumeData() {
        setContentFragment();
        UiUtils.setTextColor(mFilterViews.get(1), mFilterViews);
        Message msg = new Message();
        msg.what = 10025;
        EventBus.getDefault().post(msg);
    }

    //设置好评率数据
    private void setNiceCommentData() {
        setContentFragment();
        UiUtils.setTextColor(mFilterViews.get(2), mFilterViews);
        Message msg = new Message();
        msg.what = 10026;
        EventBus.getDefault().post(msg);
    }

    //设置收藏数数据
    private void setCollectsData() {
        setContentFragment();
        // Index 3 is txt_collect_number, the last of the four entries bound into mFilterViews.
        UiUtils.setTextColor(mFilterViews.get(3), mFilterViews);
        Message msg = new Message();
        msg.what = 10027;
        EventBus.getDefault().post(msg);
    }

    //处理返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back key-down (repeat count 0) while the filter panel is shown.
        // It switches to the content and returns false without calling super, so this press does
        // not run the activity's default back handling. In every other case super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !isContentFragment) {
            setContentFragment();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
