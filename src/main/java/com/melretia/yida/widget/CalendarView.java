/*
 * Draws one month as a seven-column grid, a weekday header row above up to six rows of day
 * numbers, and lets a tap move a day from the optional list into the selected list or back. mMonth
 * always sits on day 1 of the shown month, so its weekday gives the column of the first day.
 * onDraw and onTouchEvent both derive cell positions from that column and the same row height.
 * Dates are matched as "yyyy-MM-dd" strings built by dateOf, so optional dates must be supplied in
 * exactly that zero-padded form.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月历：一行星期、六行日期。可选日期（"yyyy-MM-dd"）画蓝圈，已选日期画蓝底白字。
 * 可点击时（默认）点可选日期切换选中并回调；setClickable(false) 后只作展示。
 */
public class CalendarView extends View {
    /**
     * Columns start on Sunday, matching Calendar.DAY_OF_WEEK where SUNDAY is 1, so DAY_OF_WEEK
     * minus one is the column index.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_WEEK = 0xff999999;
    private static final int COLOR_BLUE = 0xff007aff;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Replaced wholesale by setOptionalDate, whereas mSelectedDates is changed in place by taps
     * and returned as is by getSelectedDates, so callers see later taps in the list they already
     * hold.
     */
    private List<String> mOptionalDates = new ArrayList<>();
    private List<String> mSelectedDates = new ArrayList<>();
    private OnClickListener mListener;

    public interface OnClickListener {
        void onClickDateListener(int year, int month, int day);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pins the day to 1 so DAY_OF_WEEK reports the weekday of the month's first day, and month
        // steps never clamp, as they would from the 31st into a 30-day month.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Starts clickable so onTouchEvent handles taps; after setClickable(false) it returns
        // false and touches go to the parent.
        setClickable(true);
    }

    /** 当前显示的月份，如 "2024年01月" */
    public String getDate() {
        return String.format(Locale.CHINA, "%d年%02d月", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
    }

    public void setOptionalDate(List<String> dates) {
        // Copies the list, so later changes to the caller's list do not affect drawing until this
        // is called again.
        mOptionalDates = new ArrayList<>(dates);
        invalidate();
    }

    /** 已选日期（"yyyy-MM-dd"），按点选先后 */
    public List<String> getSelectedDates() {
        return mSelectedDates;
    }

    public void setOnClickDate(OnClickListener listener) {
        mListener = listener;
    }

    public void setLastMonth() {
        mMonth.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void setNextMonth() {
        mMonth.add(Calendar.MONTH, 1);
        invalidate();
    }

    private float rowHeight() {
        // The header and every date row are 40dp tall; onMeasure, onDraw and the tap mapping all
        // rely on this one value.
        return 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Seven rows: the header plus six date rows, enough for a 31-day month starting on
        // Saturday, whose last index 6 + 30 = 36 falls in row 36 / 7 = 5. Width is taken from the
        // spec as given.
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * 7), heightMeasureSpec));
    }

    private String dateOf(int day) {
        return String.format(Locale.US, "%d-%02d-%02d", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1, day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = rowHeight();
        float radius = Math.min(cell, row) * 0.4f;
        mPaint.setTextSize(row * 0.35f);
        mPaint.setStrokeWidth(row / 20f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_WEEK);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), row * 0.62f, mPaint);
        }
        // Number of blank cells before day 1; a month starting on Wednesday (DAY_OF_WEEK 4) gives
        // offset 3.
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = cell * (index % 7 + 0.5f);
            // The +1.5 skips the header and centres the day in its row; with offset 3, day 5 has
            // index 7 and lands in column 0 of the second date row.
            float cy = row * (index / 7 + 1.5f);
            String date = dateOf(day);
            int textColor = COLOR_TEXT;
            // Selected wins over optional, so a selected date stays filled even if it is no longer
            // in the optional list.
            if (mSelectedDates.contains(date)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(COLOR_BLUE);
                canvas.drawCircle(cx, cy, radius, mPaint);
                textColor = 0xffffffff;
            } else if (mOptionalDates.contains(date)) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(COLOR_BLUE);
                canvas.drawCircle(cx, cy, radius, mPaint);
                textColor = COLOR_BLUE;
            }
            // Back to fill before drawing text, since the optional branch left the paint in stroke
            // mode.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), cx, cy + mPaint.getTextSize() * 0.35f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            // Subtracting one drops the header row, so a tap there yields -1 and is rejected
            // below.
            int line = (int) (event.getY() / rowHeight()) - 1;
            // Inverse of the index used in onDraw; with offset 3, a tap in column 3 of the first
            // date row gives 0 * 7 + 3 - 3 + 1 = 1.
            int day = line * 7 + column - (mMonth.get(Calendar.DAY_OF_WEEK) - 1) + 1;
            // Rejects taps in the header, in the blank cells before day 1 or after the last day,
            // and at the right edge where x equals the width and column becomes 7.
            if (line >= 0 && column < 7 && day >= 1 && day <= mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                String date = dateOf(day);
                if (mOptionalDates.contains(date)) {
                    // remove returns false when the date was not selected, so the same tap adds
                    // it; a second tap removes it again.
                    if (!mSelectedDates.remove(date)) {
                        mSelectedDates.add(date);
                    }
                    invalidate();
                    if (mListener != null) {
                        // Reports the month as 1 to 12 rather than Calendar's 0-based value, and
                        // fires for both selecting and deselecting.
                        mListener.onClickDateListener(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1, day);
                    }
                }
            }
        }
        // Consumes every event, including ACTION_DOWN, which this view must take for the later
        // ACTION_UP to reach it.
        return true;
    }
}
