package com.melretia.yida.i;

import android.view.MotionEvent;

/**监听Activity中的所有的onTouch事件
 */

public interface OnActivityTouchListener {
    //获取Activity的touch事件的坐标
    void getTouchCoordinates(MotionEvent ev);
}
