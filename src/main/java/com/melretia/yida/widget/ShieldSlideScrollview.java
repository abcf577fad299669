/*
 * Lets a vertical ScrollView share gestures with horizontally scrolling children by declining to
 * intercept drags that are mostly sideways, and shows or hides a floating button by scroll
 * position. onScrollChanged calls the button given through setFab on every scroll change, so
 * setFab belongs before the view can scroll.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 只拦截竖向滑动的 ScrollView：横向手势留给里面的轮播和横向列表。
 * 关联的“回到顶部”按钮滚过一屏后显示，回到一屏内隐藏（点击由页面处理）。
 */
public class ShieldSlideScrollview extends ScrollView {
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private FloatingActionButton mFab;

    public ShieldSlideScrollview(Context context) {
        this(context, null);
    }

    public ShieldSlideScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFab(FloatingActionButton fab) {
        mFab = fab;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN always passes through here, so the start point is recorded even when
                // a child goes on to handle the gesture.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A sideways drag beyond the touch slop stays with the child; anything else goes
                // to ScrollView's own interception test.
                if (dx > dy && dx > mTouchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset; for a 1000 px tall view the button shows from an
        // offset of 1001.
        if (t > getHeight()) {
            mFab.show();
        } else {
            mFab.hide();
        }
    }
}
