/*
 * Builds the rows of a ListView of cart shops for the order confirmation screen. Each row is a
 * vertical LinearLayout made in code: a shop-name TextView above a NoScrollListView of that shop's
 * goods. getView builds a row only when no view is recycled, and it keeps the pieces in a
 * ViewHolder tag. A recycled row therefore keeps its nested goods adapter and just calls
 * update(shop) with the new CarList. The one ShoppingCartChangeEventListener passed in is shared
 * by every nested goods adapter.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.yida.bean.CarList;
import com.melretia.yida.widget.NoScrollListView;

import java.util.List;

/**
 * 确认订单页的店铺列表：每行是店铺名和该店要买的商品（嵌套 OrderConfirmGoodsAdapter）。
 */
public class OrderConfirmAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarList> mList;
    /**
     * Passed unchanged into each nested OrderConfirmGoodsAdapter; this adapter never calls it
     * itself.
     */
    private OrderConfirmGoodsAdapter.ShoppingCartChangeEventListener mListener;

    public OrderConfirmAdapter(Context context, List<CarList> list, OrderConfirmGoodsAdapter.ShoppingCartChangeEventListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 12dp converted to pixels by screen density, e.g. 24 px on a density 2.0 screen; the
            // title gets this padding on three sides and half of it below.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            holder.title = new TextView(mContext);
            holder.title.setTextColor(0xff333333);
            holder.title.setTextSize(15);
            holder.title.setPadding(padding, padding, padding, padding / 2);
            holder.goods = new NoScrollListView(mContext);
            // The nested list is made not focusable so that focus stays with the outer list.
            holder.goods.setFocusable(false);
            holder.adapter = new OrderConfirmGoodsAdapter(mContext, mListener);
            holder.goods.setAdapter(holder.adapter);
            row.addView(holder.title);
            row.addView(holder.goods);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarList shop = mList.get(position);
        holder.title.setText(shop.getSname());
        // Rebinds the nested adapter to this position's shop; a recycled row would otherwise still
        // show the goods of the shop it showed before.
        holder.adapter.update(shop);
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        NoScrollListView goods;
        OrderConfirmGoodsAdapter adapter;
    }
}
