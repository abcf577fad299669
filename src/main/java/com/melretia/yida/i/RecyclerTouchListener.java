/*
 * Tracks one gesture at a time through its down point, touched row and foreground, and keeps at
 * most one open row in mOpenFg and mOpenPosition. onInterceptTouchEvent decides whether the list
 * takes a gesture: a horizontal drag past the touch slop, a press on an option of the open row, or
 * a press that should only close the open row. Once taken, onTouchEvent drags the foreground and
 * on release snaps it open or shut, or fires the option callback. setSwipeable must be called
 * before touches arrive, since its ids and listener are read on every gesture.
 */
package com.melretia.yida.i;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表行左滑露出操作按钮（如删除）。行布局里前景 fgId 盖在背景 bgId 上，
 * 左滑前景最多移开背景的宽度，松手过半即停在打开状态，否则弹回。
 * 打开时点背景里的操作按钮回调 onSwipeOptionClicked(按钮 id, 行位置) 并合上；
 * 点别处只合上，不触发行点击。随页面 onResume/onPause 加上和移除。
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {
    private final RecyclerView mRecyclerView;
    private final int mTouchSlop;
    /**
     * Option ids are looked up inside the background view; with an empty list backgroundWidth
     * returns 0, so no row can start a swipe.
     */
    private List<Integer> mOptionViews = new ArrayList<>();
    private int mFgId, mBgId;
    private OnSwipeOptionsClickListener mListener;

    private float mDownX, mDownY;
    private View mTouchedRow, mTouchedFg;
    private int mTouchedPosition = RecyclerView.NO_POSITION;
    private boolean mSwiping;
    /**
     * Foreground translation at DOWN, so dragging an already open row starts from minus the
     * background width instead of 0.
     */
    private float mStartTranslation;
    /** 当前打开的行 */
    private View mOpenFg;
    private int mOpenPosition = RecyclerView.NO_POSITION;
    /** 按下时落在打开行的哪个操作按钮上，0 为没有 */
    private int mPressedOption;

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /** 背景里可点的操作按钮 id */
    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        mOptionViews = new ArrayList<>(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundId, int backgroundId, OnSwipeOptionsClickListener listener) {
        mFgId = foregroundId;
        mBgId = backgroundId;
        mListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getRawX();
                mDownY = e.getRawY();
                mSwiping = false;
                mPressedOption = 0;
                mTouchedRow = rv.findChildViewUnder(e.getX(), e.getY());
                mTouchedFg = mTouchedRow != null ? mTouchedRow.findViewById(mFgId) : null;
                mTouchedPosition = mTouchedRow != null ? rv.getChildAdapterPosition(mTouchedRow) : RecyclerView.NO_POSITION;
                if (mOpenFg != null) {
                    // Options are looked up only on the open row; a press elsewhere on that same
                    // row leaves mPressedOption at 0 and falls through, so the UP branch closes
                    // it.
                    if (mTouchedPosition == mOpenPosition) {
                        mPressedOption = optionUnder(mTouchedRow, e);
                    }
                    // A press on any other row, or on empty space where the position is
                    // NO_POSITION, only closes the open row; returning true takes the whole
                    // gesture so the press is not delivered as a row click.
                    if (mPressedOption == 0 && mTouchedPosition != mOpenPosition) {
                        close();
                        return true;
                    }
                    if (mPressedOption != 0) {
                        return true;
                    }
                }
                mStartTranslation = mTouchedFg != null ? mTouchedFg.getTranslationX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - mDownX;
                float dy = e.getRawY() - mDownY;
                // Short-circuit order keeps backgroundWidth from running without a touched row.
                // Example with slop 8: dx -20 and dy 5 starts a swipe, while dx -20 and dy 30 is
                // left to vertical scrolling.
                if (mTouchedFg != null && backgroundWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 按下时拦截了的操作按钮：RecyclerView 把 DOWN 之后的事件又交给这里拦截，在此回调
                if (mPressedOption != 0) {
                    onTouchEvent(rv, e);
                    return true;
                }
                // 打开的行被点中前景：只合上
                if (mOpenFg != null && mTouchedPosition == mOpenPosition) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mSwiping) {
                    // Clamps to the range from minus the background width to 0. With width 200, an
                    // open row at -200 dragged 50 right sits at -150; further left stays at -200,
                    // and right past the start stays at 0.
                    float x = Math.max(-backgroundWidth(), Math.min(0, mStartTranslation + e.getRawX() - mDownX));
                    mTouchedFg.setTranslationX(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mSwiping) {
                    // Halfway rule: with width 200, a release at -120 animates open to -200, and a
                    // release at -80 animates back to 0.
                    if (mTouchedFg.getTranslationX() < -backgroundWidth() / 2f) {
                        // Only one row may be open, so a different open row is snapped shut before
                        // this one is recorded.
                        if (mOpenFg != null && mOpenFg != mTouchedFg) {
                            close();
                        }
                        mTouchedFg.animate().translationX(-backgroundWidth()).setDuration(150);
                        mOpenFg = mTouchedFg;
                        mOpenPosition = mTouchedPosition;
                    } else {
                        mTouchedFg.animate().translationX(0).setDuration(150);
                        if (mOpenFg == mTouchedFg) {
                            mOpenFg = null;
                            mOpenPosition = RecyclerView.NO_POSITION;
                        }
                    }
                } else if (mPressedOption != 0) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    int option = mPressedOption;
                    int position = mOpenPosition;
                    // Fires only if the finger lifts on the same option of the same row it
                    // pressed; sliding off does nothing. The option and position are copied first
                    // because close() resets mOpenPosition before the listener runs.
                    if (child != null && rv.getChildAdapterPosition(child) == position && optionUnder(child, e) == option) {
                        close();
                        mListener.onSwipeOptionClicked(option, position);
                    }
                }
                mSwiping = false;
                mPressedOption = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping && mTouchedFg != mOpenFg) {
                    mTouchedFg.animate().translationX(0).setDuration(150);
                }
                mSwiping = false;
                mPressedOption = 0;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** 在 Activity 的 dispatchTouchEvent 里转来：点在列表外时合上打开的行 */
    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        Rect rect = new Rect();
        mRecyclerView.getGlobalVisibleRect(rect);
        // Any touch outside the list's visible rectangle closes the open row; touches inside are
        // left to onInterceptTouchEvent.
        if (mOpenFg != null && !rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            close();
        }
    }

    /**
     * Example: a row 1080 wide at screen x 0 with visible options at x 880 and 980 gives left 880
     * and a width of 200; hidden options are skipped.
     */
    private int backgroundWidth() {
        View row = mTouchedRow;
        View bg = row.findViewById(mBgId);
        // 背景里的操作按钮靠右排列，能露出的宽度为最左一个按钮到行右边的距离
        int left = row.getWidth();
        for (int id : mOptionViews) {
            View option = bg.findViewById(id);
            if (option != null && option.getVisibility() == View.VISIBLE) {
                left = Math.min(left, screenX(option) - screenX(row));
            }
        }
        return row.getWidth() - left;
    }

    private static int screenX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    /** 触点落在行背景里哪个操作按钮上（按屏幕坐标），没有为 0 */
    private int optionUnder(View row, MotionEvent e) {
        // Returns the first visible option, in mOptionViews order, whose on-screen bounds contain
        // the raw touch point; because 0 means none, an option id of 0 could never be reported.
        View bg = row.findViewById(mBgId);
        for (int id : mOptionViews) {
            View option = bg.findViewById(id);
            if (option != null && option.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                option.getLocationOnScreen(location);
                Rect rect = new Rect(location[0], location[1], location[0] + option.getWidth(), location[1] + option.getHeight());
                if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                    return id;
                }
            }
        }
        return 0;
    }

    private void close() {
        if (mOpenFg != null) {
            mOpenFg.setTranslationX(0);
        }
        mOpenFg = null;
        mOpenPosition = RecyclerView.NO_POSITION;
    }
}
