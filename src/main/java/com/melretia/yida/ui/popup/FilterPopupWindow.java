/*
 * Popup built entirely in code around a three-column RecyclerView of string tags, with the current
 * index passed to the adapter for highlighting. A tap closes the popup and then reports the tag
 * text and its index to the listener given to setOnFilterItemClickListener, so that listener has
 * to be set before the popup is shown.
 */
package com.melretia.yida.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MavinFilterAdapter;

import java.util.List;

/**
 * 筛选标签弹窗：三列标签，当前选中项高亮，点一个标签回调并关闭。
 */
public class FilterPopupWindow extends PopupWindow {
    private OnFilterItemClickListener mListener;

    public interface OnFilterItemClickListener {
        void onItemClick(String filter, int position);
    }

    /** 宽度铺满、高度随内容 */
    public FilterPopupWindow(Context context, List<String> filters, int curPosition) {
        // Full width with height following the content.
        this(context, filters, curPosition, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FilterPopupWindow(Context context, final List<String> filters, int curPosition, int width, int height) {
        super(width, height);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // 10dp turned into pixels and truncated, e.g. 10 × 3.0 density gives 30px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setBackgroundColor(Color.WHITE);
        MavinFilterAdapter adapter = new MavinFilterAdapter(R.layout.item_rlv_filter_normal, filters, curPosition);
        // position indexes the same filters list the adapter shows, so filters.get(position) is
        // the tapped tag.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup is dismissed before the listener runs.
                dismiss();
                mListener.onItemClick(filters.get(position), position);
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // Focusable together with outside-touchable and a set background lets a touch outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        mListener = listener;
    }
}
