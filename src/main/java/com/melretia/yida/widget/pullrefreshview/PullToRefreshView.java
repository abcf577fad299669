/*
 * Vertical LinearLayout that wraps one content child between a header tip and a footer tip, both
 * zero height at rest, and grows one of them as the finger drags. onInterceptTouchEvent decides
 * from the content's scroll position whether a drag becomes a pull and sets mState. onTouchEvent
 * then sizes the tip and, on release past the threshold, enters LOADING and calls the listener.
 * The state goes back to IDLE only through onFinishLoading, which the caller must invoke when
 * loading ends.
 */
package com.melretia.yida.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器，内容为布局里的唯一子 View（可滚动的列表或 ScrollView）。
 * 内容滚到顶再下拉、滚到底再上拉时拉出提示，松手超过阈值即进入刷新/加载并回调；
 * 数据回来后调用 onFinishLoading 收起。上拉可用 setPullUpEnable 关闭（没有更多时）。
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * The two pull states are set during a gesture; LOADING blocks interception until
     * onFinishLoading.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, LOADING = 3;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private View mContent;
    private int mState = IDLE;
    private float mDownY;
    private boolean mPullUpEnable = true;
    private OnRefreshListener mListener;

    public interface OnRefreshListener {
        /** 下拉刷新 */
        void onRefresh(PullToRefreshView view);

        /** 上拉加载更多 */
        void onLoadMore(PullToRefreshView view);
    }

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Release threshold, measured as tip height: 50dp, which is 100 px at density 2.
        mThreshold = (int) (50 * getResources().getDisplayMetrics().density);
        mHeader = tip(context);
        mFooter = tip(context);
    }

    private TextView tip(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // Height 0 with weight 1 lets the content take whatever height the tips leave.
        mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The tips get their layout params only here, and setTipHeight needs them.
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    /** 刷新或加载完成，收起提示 */
    public void onFinishLoading() {
        mState = IDLE;
        setTipHeight(mHeader, 0);
        setTipHeight(mFooter, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While loading, the content keeps every touch, so no new pull can start.
        if (mState == LOADING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull-down starts only when the drag passes the slop and the content can no
                // longer scroll up, that is, it is at its top.
                if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    mState = PULL_DOWN;
                    return true;
                }
                // Pull-up also needs mPullUpEnable, which is read only here as a pull starts.
                if (dy < -mTouchSlop && mPullUpEnable && !mContent.canScrollVertically(1)) {
                    mState = PULL_UP;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Half the finger travel, so the tip grows at half speed; at density 2 a 200 px drag
        // reaches the 100 px threshold.
        float distance = Math.abs(event.getY() - mDownY) / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mState == PULL_DOWN) {
                    mHeader.setText(distance >= mThreshold ? "松开刷新" : "下拉刷新");
                    setTipHeight(mHeader, (int) distance);
                } else if (mState == PULL_UP) {
                    mFooter.setText(distance >= mThreshold ? "松开加载更多" : "上拉加载更多");
                    setTipHeight(mFooter, (int) distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release while loading changes nothing.
                if (mState == LOADING) {
                    return true;
                }
                // A short pull, or a gesture that never became a pull, collapses both tips.
                if (distance < mThreshold || (mState != PULL_DOWN && mState != PULL_UP)) {
                    onFinishLoading();
                    return true;
                }
                if (mState == PULL_DOWN) {
                    mHeader.setText("正在刷新...");
                    // Holds the tip at exactly threshold height for the whole load.
                    setTipHeight(mHeader, mThreshold);
                    mState = LOADING;
                    // Calls the listener from setOnRefreshListener; the tip stays open until the
                    // caller invokes onFinishLoading.
                    mListener.onRefresh(this);
                } else {
                    mFooter.setText("正在加载...");
                    setTipHeight(mFooter, mThreshold);
                    mState = LOADING;
                    mListener.onLoadMore(this);
                }
                return true;
        }
        // Also returns true for ACTION_DOWN, so a touch no child takes keeps sending its moves
        // here; with mState IDLE they only end in onFinishLoading.
        return true;
    }

    private static void setTipHeight(View tip, int height) {
        LayoutParams params = (LayoutParams) tip.getLayoutParams();
        params.height = height;
        tip.setLayoutParams(params);
    }
}
