/*
 * Runs an organization-bar screen that keeps a content fragment and a filter fragment in one
 * container and shows one of them at a time. onCreateActivity creates both fragments once and
 * shows the content one. The three sort tabs bring the content back and post an EventBus Message
 * with a what code of their own, while the filter tab toggles the filter panel. isContentFragment
 * records which fragment was last passed to switchFragment, and the back key reads it.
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
import com.melretia.yida.ui.fragment.OrganizeBarContentFragment;
import com.melretia.yida.ui.fragment.OrganizeBarFilterFragment;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：机构吧Activity
 */

public class OrganizeBarActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    @BindViews({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment})
    List<TextView> mFilterViews;//筛选菜单

    private OrganizeBarContentFragment mContentFragment;//显示内容的fragment
    private OrganizeBarFilterFragment mFilterFragment;//显示筛选列表的fragment
    /**
     * Starts false so that the first setContentFragment call in onCreateActivity performs the
     * switch instead of skipping it.
     */
    private boolean isContentFragment = false;//标记变量，如果为true则显示mContentFragment

    @Override
    public int getLayoutRes() {
        return R.layout.activity_institutionbar;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initSearchToolBar(UiUtils.getString(R.string.institution_bar), UiUtils.getString(R.string.coursebar_search_hint), SearchActivity.TYPE_SEARCH_ORGANIZE);
        mContentFragment = new OrganizeBarContentFragment();
        mFilterFragment = new OrganizeBarFilterFragment();
        setContentFragment();
    }

    //切换到显示内容的Fragment
    public void setContentFragment() {
        // When the content is already shown, the switch and its animation are not replayed; a sort
        // tap then only updates the tab and posts its message.
        if (!isContentFragment) {
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    //切换到筛选Fragment
    public void setFilterFragment() {
        // Toggles: from the content it opens the filter panel, and from the filter it returns to
        // the content. A second tap on the filter tab therefore closes the panel.
        if (isContentFragment) {
            switchFragment(mFilterFragment, R.anim.anim_pup_from_top_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = false;
        } else {
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    @OnClick({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment, R.id.txt_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_synthesize:
                // The content fragment is brought back before the message is posted, so choosing a
                // sort from the open filter panel also closes the panel.
                setContentFragment();
                setSynthesizeData();
                break;
            case R.id.txt_sales_volume:
                setContentFragment();
                setSalesVolumeData();
                break;
            case R.id.txt_nice_comment:
                setContentFragment();
                setNiceCommentData();
                break;
            case R.id.txt_filter:
                setFilterFragment();
                break;
        }
    }

    //设置综合数据
    private void setSynthesizeData() {
        // get(0) depends on the bound list order, with synthesize first. The tapped entry and the
        // whole list go to UiUtils.setTextColor, then code 10011 is posted on the default bus.
        UiUtils.setTextColor(mFilterViews.get(0), mFilterViews);
        Message msg = new Message();
        msg.what = 10011;
        EventBus.getDefault().post(msg);
    }

    //设置销量数据
    private void setSalesVolumeData() {
        UiUtils.setTextColor(mFilterViews.get(1), mFilterViews);
        Message msg = new Message();
        msg.what = 10012;
        EventBus.getDefault().post(msg);
    }

    //设置好评率数据
    private void setNiceCommentData() {
        UiUtils.setTextColor(mFilterViews.get(2), mFilterViews);
        Message msg = new Message();
        msg.what = 10013;
        EventBus.getDefault().post(msg);
    }

    //处理返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down of a back press (repeat count 0) and only while the
        // filter panel is shown. It returns to the content and skips super, so this press does not
        // reach the activity's default back handling. When the content is already shown, super
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !isContentFragment) {
            setContentFragment();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
