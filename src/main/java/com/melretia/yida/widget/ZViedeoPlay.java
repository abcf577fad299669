/*
 * A FrameLayout subclass that adds no behaviour; its children lay out as in any FrameLayout.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频播放区域的容器。播放页用其中的 VideoView 播放，本控件只占位承载。
 */
public class ZViedeoPlay extends FrameLayout {

    public ZViedeoPlay(Context context) {
        super(context);
    }

    public ZViedeoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
