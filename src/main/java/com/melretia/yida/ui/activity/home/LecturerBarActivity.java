/*
 * Hosts a lecturer list screen with a search toolbar, a row of sort tabs, a filter tab and a frame
 * that shows either a content fragment or a filter fragment. Tapping a sort tab first brings back
 * the content fragment, then highlights that tab and posts a Message on the default EventBus. The
 * Message's what code selects the sort, and the price tab alternates between two codes and two
 * arrow icons. The filter tab toggles between the fragments, and Back while the filter is shown
 * returns to the content. isContentFragment must change with every switchFragment call, since each
 * switch method decides by it.
 */
package com.melretia.yida.ui.activity.home;

import android.graphics.drawable.Drawable;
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
import com.melretia.yida.ui.fragment.LecturerBarContentFragment;
import com.melretia.yida.ui.fragment.LecturerBarFilterFragment;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LecturerBarActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    @BindViews({R.id.txt_synthesize, R.id.txt_sales_volume,
            R.id.txt_nice_comment, R.id.txt_price})
    List<TextView> mFilterViews;

    /**
     * Starts false, so the first price tap flips it to true and posts 10018 with the top arrow,
     * the second posts 10019 with the bottom arrow, and so on.
     */
    private boolean isPriceTop = false;
    /**
     * Starts false so that the setContentFragment call at the end of onCreateActivity actually
     * performs the first switch.
     */
    private boolean isContentFragment = false;  //正在显示 讲师主页面而非 筛选

    /**
     * Both fragments are created once, and the same instances are passed to every switchFragment
     * call.
     */
    private LecturerBarContentFragment mContentFragment;
    private LecturerBarFilterFragment mFilterFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lecturerbar;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        initSearchToolBar(UiUtils.getString(R.string.lecturer_bar),
                UiUtils.getString(R.string.coursebar_search_hint),
                SearchActivity.TYPE_SEARCH_TEACHER);

        mContentFragment = new LecturerBarContentFragment();
        mFilterFragment = new LecturerBarFilterFragment();

        // This relies on isContentFragment still being false; otherwise nothing would be shown in
        // the frame.
        setContentFragment();
    }

    /**
     * Does nothing when the content fragment is already showing, so repeated sort taps don't
     * replay the transition.
     */
    public void setContentFragment() {
        if (!isContentFragment) {
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    /**
     * Toggles the frame: content goes to filter with a top-entry animation, and filter goes back
     * to content.
     */
    public void setFilterFragment() {
        if (isContentFragment) {
            switchFragment(mFilterFragment, R.anim.anim_pup_from_top_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = false;
        } else {
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    @OnClick({R.id.txt_synthesize, R.id.txt_sales_volume,
            R.id.txt_nice_comment, R.id.txt_price, R.id.txt_filter})
    public void onClick(View v) {

        // Each sort case calls setContentFragment first, so tapping a sort while the filter panel
        // is open closes the panel before the new sort is posted.
        switch (v.getId()) {
            case R.id.txt_synthesize: //综合
                setContentFragment();
                setSynthesizeData();
                break;
            case R.id.txt_sales_volume: //销量
                setContentFragment();
                setSalesVolumeData();
                break;
            case R.id.txt_nice_comment: //好评
                setContentFragment();
                setNiceCommentData();
                break;
            case R.id.txt_price:  //价格
                setContentFragment();
                setPriceData();
                break;
            case R.id.txt_filter:   //筛选
                setFilterFragment();
                break;
            default:
                break;
        }
    }

    private void setSynthesizeData() {
        // Index 0 is txt_synthesize, following the @BindViews order above.
        UiUtils.setTextColor(mFilterViews.get(0), mFilterViews);
        Message message = new Message();
        // The Message carries only its what code; 10015 to 10019 are the codes this screen posts
        // for its sorts.
        message.what = 10015;
        EventBus.getDefault().post(message);
    }

    private void setSalesVolumeData() {
        UiUtils.setTextColor(mFilterViews.get(1), mFilterViews);
        Message message = new Message();
        message.what = 10016;
        EventBus.getDefault().post(message);
    }

    private void setNiceCommentData() {
        UiUtils.setTextColor(mFilterViews.get(2), mFilterViews);
        Message message = new Message();
        message.what = 10017;
        EventBus.getDefault().post(message);
    }

    private void setPriceData() {
        UiUtils.setTextColor(mFilterViews.get(3), mFilterViews);
        Drawable drawable = null;
        // The flag is flipped before the code is chosen, so the posted code and the arrow icon
        // always agree with the new state.
        isPriceTop = !isPriceTop;
        Message message = new Message();
        if (isPriceTop) {
            message.what = 10018;
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_top);
        } else {
            message.what = 10019;
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_bottom);
        }
        // With four tabs, size() - 1 is index 3, the price tab; the arrow goes in the right-hand
        // drawable slot.
        mFilterViews.get(mFilterViews.size() - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        EventBus.getDefault().post(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is taken over only while the filter is shown and only on the first key event, so a
        // held key's repeats go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && !isContentFragment) {
            setContentFragment();
        } else
            return super.onKeyDown(keyCode, event);

        return false;
    }

}
