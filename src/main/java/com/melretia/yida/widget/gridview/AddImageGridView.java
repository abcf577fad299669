/*
 * GridView for picking images that routes all data work to an AddImageGridViewAdapter and measures
 * to its full height so it can sit inside a scroller. setAdapter keeps the adapter, so it must
 * come before setMaxImageNumber, setImageData or getImgDataList, which all go through it.
 */
package com.melretia.yida.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.List;

/**
 * 选图网格：显示已选图片和一个添加格，展开全部行（可放在 ScrollView 里）。
 * 先 setAdapter，再设上限、列数和图片。
 */
public class AddImageGridView extends GridView {
    private AddImageGridViewAdapter mAdapter;

    public AddImageGridView(Context context) {
        this(context, null);
    }

    public AddImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp gaps both ways; the stretch mode widens columns to fill the row, and the adapter's
        // square cells take their height from that width.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cast throws ClassCastException for any other adapter type.
        mAdapter = (AddImageGridViewAdapter) adapter;
        super.setAdapter(adapter);
    }

    public void setMaxImageNumber(int maxNumber) {
        mAdapter.setMaxNumber(maxNumber);
    }

    public void setColumnCount(int count) {
        setNumColumns(count);
    }

    /** replace 为 true 时用 paths 替换已有图片，否则追加 */
    public void setImageData(List<String> paths, boolean replace) {
        mAdapter.setData(paths, replace);
    }

    /** 当前已选图片路径 */
    public List<String> getImgDataList() {
        // Returns the adapter's own list, not a copy.
        return mAdapter.getData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same measuring as NoScrollListView: AT_MOST with a size that fits MeasureSpec's 30 bits
        // makes the grid take the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
