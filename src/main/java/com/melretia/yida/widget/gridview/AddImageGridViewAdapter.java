/*
 * Holds image paths in mData under the cap mMaxNumber and adds one add cell while below the cap.
 * Positions 0 to size - 1 are images and position size is the add cell, so getCount, getItem,
 * getItemViewType and getView all branch on isAddCell. Subclasses decide how an image is loaded
 * and what tapping the add cell does.
 */
package com.melretia.yida.widget.gridview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * AddImageGridView 的适配器：先列出已选图片，未满上限时最后一格为“+”添加格。
 * 页面实现图片的显示方式和添加格的点击（一般是打开选图页）。
 */
public abstract class AddImageGridViewAdapter extends BaseAdapter {
    private List<String> mData = new ArrayList<>();
    /**
     * Defaults to no cap.
     */
    private int mMaxNumber = Integer.MAX_VALUE;

    /** 把 path 指向的图片显示到 imageView */
    protected abstract void onDisplayImage(Context context, ImageView imageView, Object path);

    /** 点了添加格；selectList 为当前已选图片 */
    protected abstract void onAddClick(Context context, List selectList);

    void setMaxNumber(int maxNumber) {
        // Only redraws; images already held above a lowered cap stay until the next setData trims
        // them.
        mMaxNumber = maxNumber;
        notifyDataSetChanged();
    }

    /** clear 为 true 时替换全部，否则追加；超出上限的部分不要 */
    void setData(List<String> data, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        // Trims from the end, so newly appended paths go first; with cap 9, 7 held and 4 appended
        // make 11, and two removals leave 9.
        while (mData.size() > mMaxNumber) {
            mData.remove(mData.size() - 1);
        }
        notifyDataSetChanged();
    }

    List<String> getData() {
        return mData;
    }

    private boolean isAddCell(int position) {
        return position == mData.size();
    }

    @Override
    public int getCount() {
        // With cap 9, three images give four cells with the add cell at position 3; nine images
        // give nine cells and no add cell.
        return mData.size() < mMaxNumber ? mData.size() + 1 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Null stands for the add cell.
        return isAddCell(position) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep add cells and image cells in separate recycling pools, which the
        // casts of convertView in getView depend on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (isAddCell(position)) {
            TextView add = convertView != null ? (TextView) convertView : new SquareTextView(parent.getContext());
            add.setText("+");
            add.setTextSize(36);
            add.setTextColor(0xff999999);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xffeeeeee);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the live data list, so changes made through it show only after the
                    // adapter is notified.
                    onAddClick(parent.getContext(), mData);
                }
            });
            return add;
        }
        ImageView image = convertView != null ? (ImageView) convertView : new SquareImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        onDisplayImage(parent.getContext(), image, mData.get(position));
        return image;
    }

    /** 高等于宽的格子 */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the cell a square as wide as its
            // column.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class SquareTextView extends TextView {
        SquareTextView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
