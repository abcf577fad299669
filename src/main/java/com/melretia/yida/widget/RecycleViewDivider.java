/*
 * Item decoration that reserves a gap after every item in getItemOffsets and paints that gap in
 * onDraw. The side is chosen from the list's layout manager on each call, not from the constructor
 * argument. Both methods ask isHorizontal, so the painted strip always falls inside the reserved
 * space.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔：每项之后留 height 像素并用 color 填满（color 为 0 时只留空隙）。
 * 分隔跟随列表自身的滚动方向：竖向列表（含网格）在每项下方，横向列表在每项右侧。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    /**
     * @param orientation 调用处沿用的 LinearLayoutManager 方向常量；分隔的位置由列表自身方向决定
     * @param height      分隔的像素宽度
     * @param color       分隔颜色（ARGB），0 为透明
     */
    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        mHeight = height;
        mPaint.setColor(color);
    }

    /**
     * True only for a LinearLayoutManager, which includes GridLayoutManager, set to HORIZONTAL;
     * any other manager, or none, counts as vertical.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHorizontal(parent)) {
            // The gap follows every item, the last one included.
            outRect.set(0, 0, mHeight, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A color of exactly 0 skips painting, so the reserved gap shows the list background.
        if (mPaint.getColor() == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The strip begins past the child's margin, where the offset from getItemOffsets
                // starts, and spans the child's own height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mHeight, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mHeight, mPaint);
            }
        }
    }
}
