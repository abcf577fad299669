/*
 * Lists the cart grouped by shop: each CarList row shows the shop name and a checkbox and holds a
 * nested NoScrollListView whose ShoppingCarSecond adapter shows that shop's goods. Both levels
 * report edits through the same ShoppingCartChangeEventListener, whose onChange is called after
 * each selection change.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melretia.yida.R;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.CarsItemList;
import com.melretia.yida.widget.NoScrollListView;

import java.util.List;

/**
 * 描述：购物车
 */
public class ShoppingCarAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<CarList> list;
	private ShoppingCarSecond.ShoppingCartChangeEventListener shoppingCartChangeEventListener;
	private Context context;

	public ShoppingCarAdapter(Context context, ShoppingCarSecond.ShoppingCartChangeEventListener shoppingCartChangeEventListener, List<CarList> list){
		this.context = context;
		this.shoppingCartChangeEventListener = shoppingCartChangeEventListener;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,  View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shoppingcartop, null);
			viewHolder = new ViewHolder();
			viewHolder.cb_select = convertView.findViewById(R.id.cb_select);
			viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
			viewHolder.lv_listView = convertView.findViewById(R.id.lv_listView);
			// Each row view creates its inner adapter once; when the view is recycled, the same
			// adapter is refilled through update with the new shop.
			viewHolder.adapter = new ShoppingCarSecond(context,shoppingCartChangeEventListener);
			viewHolder.lv_listView.setAdapter(viewHolder.adapter);
			// Keeps the nested list from taking focus from the row.
			viewHolder.lv_listView.setFocusable(false);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 获取当前的店铺
		final CarList carsItemList = list.get(position);
		viewHolder.adapter.update(carsItemList);
		// 绑定当前position对应的店铺数据
		viewHolder.tv_title.setText(carsItemList.getSname());
		// The old listener is removed before setChecked; otherwise restoring the state of a
		// recycled checkbox would fire the listener bound to the previous shop and change its
		// data.
		viewHolder.cb_select.setOnCheckedChangeListener(null);
		viewHolder.cb_select.setChecked(carsItemList.isChecked());
		viewHolder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				carsItemList.setChecked(isChecked);
				// Checking or unchecking a shop copies the state to every one of its goods;
				// getGoods must be non-null here, unlike in ShoppingCarSecond.update, which
				// tolerates null.
				List<CarsItemList>lists=carsItemList.getGoods();
				for (CarsItemList carsItemList : lists) {
					carsItemList.setChecked(isChecked);
				}
				shoppingCartChangeEventListener.onChange();
			}});
		
		return convertView;
	}
	
	
	
		class ViewHolder{

			CheckBox cb_select;
			TextView tv_title;
			NoScrollListView lv_listView;
			ShoppingCarSecond adapter;
		}
	
			
			
	
}
