/*
 * Hosts a course listing screen that swaps between a content fragment and a filter fragment, and
 * broadcasts sort choices over EventBus. A tap on one of the four sort labels first makes the
 * content fragment visible, then passes that label and the full list to UiUtils.setTextColor and
 * posts a Message whose what code names the sort. The price label alternates between two codes and
 * two arrow icons on each tap. The filter label toggles between the two fragments, and Back
 * returns from the filter fragment to the content fragment instead of closing the screen.
 * isContentFragment records which fragment was last switched in and must change only together with
 * switchFragment.
 */
package com.melretia.yida.ui.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.ui.fragment.CourseContentFragment;
import com.melretia.yida.ui.fragment.CourseFilterFragment;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseBarActivity extends BaseActivity{

    @BindView(R.id.txt_filter)
    TextView mTxtFilter;
    @BindViews({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment, R.id.txt_price})
    List<TextView> mFilterViews;


    //内容Fragment
    private CourseContentFragment mContentFragment;
    /**
     * Both fragments are created once in onCreateActivity and reused on every switch.
     */
    private CourseFilterFragment mFilterFragment;

    /**
     * Starts false, so the first price tap flips it to true, shows the up arrow and posts 10008;
     * the second tap shows the down arrow and posts 10009.
     */
    private boolean isPriceTop = false; //价格
    /**
     * Starts false so that the setContentFragment call in onCreateActivity really performs the
     * first switch.
     */
    private boolean isContentFragment = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coursebar;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        // The search type constant is passed so the toolbar's search opens SearchActivity in
        // course mode.
        initSearchToolBar(UiUtils.getString(R.string.course_bar), UiUtils.getString(R.string.coursebar_search_hint), SearchActivity.TYPE_SEARCH_COURSE);

        mContentFragment = new CourseContentFragment();
        mFilterFragment = new CourseFilterFragment();

        setContentFragment();
    }

    /**
     * ****************************切换Fragment
     */

    public void setContentFragment(){
        // Every sort tap calls this, and the guard skips a redundant switch and animation when
        // content is already showing.
        if(!isContentFragment){
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }

    /**
     * Toggles between the fragments, so a second tap on the filter label returns to the content
     * fragment.
     */
    public void setFilterFragment(){
        if(isContentFragment){
            switchFragment(mFilterFragment, R.anim.anim_pup_from_top_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = false;
        }else{
            switchFragment(mContentFragment, R.anim.anim_pup_enter, R.anim.anim_pup_from_top_exit);
            isContentFragment = true;
        }
    }


    /**
     *****************************过滤条件
     */

    @OnClick({R.id.txt_synthesize, R.id.txt_sales_volume, R.id.txt_nice_comment, R.id.txt_price, R.id.txt_filter})
    public void onClick(View view) {
        // The txt_filter case is last, so its missing break has no effect.
        switch (view.getId()){
            case R.id.txt_synthesize:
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
            case R.id.txt_price:
                setContentFragment();
                setPriceData();
                break;
            case R.id.txt_filter:
                setFilterFragment();
        }
    }

    //综合排序
    private void setSynthesizeData(){
        // Index 0 is the synthesize label, following the order given in @BindViews.
        UiUtils.setTextColor(mFilterViews.get(0), mFilterViews);
        // Only what is set; receivers tell the sorts apart by these numeric codes, so the numbers
        // must match on both sides.
        Message msg = new Message();
        msg.what = 10005;
        EventBus.getDefault().post(msg);
    }

    //销量
    private void setSalesVolumeData(){
        UiUtils.setTextColor(mFilterViews.get(1), mFilterViews);
        Message msg = new Message();
        msg.what = 10006;
        EventBus.getDefault().post(msg);
    }

    //好评
    private void setNiceCommentData(){
        UiUtils.setTextColor(mFilterViews.get(2), mFilterViews);
        Message msg = new Message();
        msg.what = 10007;
        EventBus.getDefault().post(msg);
    }

    //价格
    private void setPriceData(){
        UiUtils.setTextColor(mFilterViews.get(3), mFilterViews);
        // Flipped before the branch, so the state after this tap picks both the icon and the code.
        isPriceTop = !isPriceTop;
        Drawable drawable = null;
        Message msg = new Message();
        if(isPriceTop) {
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_top);
            msg.what = 10008;
        }else{
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_bottom);
            msg.what = 10009;
        }

        // The arrow is placed on the right, sized to its intrinsic bounds; the other three sides
        // are cleared.
        mFilterViews.get(3).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        EventBus.getDefault().post(msg);
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event is handled, not repeats produced by holding the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(!isContentFragment){
                setContentFragment();
                // super is not called, so the activity stays open and only the filter fragment is
                // replaced by content.
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
