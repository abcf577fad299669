/*
 * Draws a round check box from the single mChecked flag: a grey outline when off, a filled blue
 * disc with a white tick path when on, all scaled to the shorter side so it stays round in any
 * bounds.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：未选为灰色圆圈，选中为蓝色实心圆加白勾。
 * 由页面在点击时 setChecked，本身不因点击改变状态。
 */
public class CheckBoxSample extends View {
    private static final int COLOR_NORMAL = 0xffc7c7cc;
    private static final int COLOR_CHECKED = 0xff007aff;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    /**
     * Changed only through setChecked; taps on the view do not alter it.
     */
    private boolean mChecked;

    public CheckBoxSample(Context context) {
        super(context);
    }

    public CheckBoxSample(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Redraws only on an actual change, so repeated calls with the same value cost nothing.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Stroke scales with the box; a 48 px box gives 4 px for both the outline and the tick.
        float stroke = size / 12f;
        mPaint.setStrokeWidth(stroke);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, size / 2f, mPaint);
            mTick.reset();
            mTick.moveTo(cx - size * 0.25f, cy);
            mTick.lineTo(cx - size * 0.07f, cy + size * 0.18f);
            mTick.lineTo(cx + size * 0.25f, cy - size * 0.16f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xffffffff);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(COLOR_NORMAL);
            // The radius loses half the stroke because the stroke is centred on the circle; with
            // size 48 and stroke 4 the radius is 22 and the outer edge reaches 24, just inside the
            // bounds.
            canvas.drawCircle(cx, cy, (size - stroke) / 2f, mPaint);
        }
    }
}
