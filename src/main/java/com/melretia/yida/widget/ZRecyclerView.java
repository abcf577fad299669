/*
 * RecyclerView whose setFab wires a back-to-top button: a scroll listener shows it once the
 * scrolled distance exceeds one view height, and tapping it jumps to position 0.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带“回到顶部”按钮的 RecyclerView：滚过一屏后显示按钮，回到一屏内隐藏，点按钮回到第一条。
 */
public class ZRecyclerView extends RecyclerView {

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFab(final FloatingActionButton fab) {
        // Each setFab call replaces the button's click listener but adds another scroll listener;
        // earlier scroll listeners stay attached.
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition jumps without animation, and the button is hidden at once
                // rather than waiting for a scroll callback.
                scrollToPosition(0);
                fab.hide();
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (computeVerticalScrollOffset() > getHeight()) {
                    fab.show();
                } else {
                    fab.hide();
                }
            }
        });
    }
}
