/*
 * Turns off swipe paging entirely: the pager neither intercepts nor consumes touches, so pages
 * change only through setCurrentItem and horizontal drags stay with the page content.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager：只由顶部标签 setCurrentItem 切页，
 * 横向手势留给页面里的列表（如左滑删除）。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
