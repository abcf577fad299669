/*
 * Back-press filter: each instance keeps the time of the last press, and click returns false with
 * a toast on a first press, or true when the next press comes within two seconds.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 再按一次退出：第一次按返回只提示，间隔内再按一次才放行。
 */
public class DoubleClickExitDetector {
    /** 两次返回键的最大间隔（毫秒） */
    private static final long INTERVAL = 2000;

    private Activity mActivity;
    private long mLastClickTime;

    public DoubleClickExitDetector(Activity activity) {
        mActivity = activity;
    }

    /**
     * @return true 表示间隔内第二次按下，可以退出；false 表示已提示，本次应拦截
     */
    public boolean click() {
        // uptimeMillis is not affected by changes to the wall clock.
        long now = SystemClock.uptimeMillis();
        if (mLastClickTime > 0 && now - mLastClickTime <= INTERVAL) {
            // Reset to 0, which also means no earlier press, so a third quick press starts a new
            // pair.
            mLastClickTime = 0;
            return true;
        }
        mLastClickTime = now;
        Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
