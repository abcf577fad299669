/*
 * Shows the goods of one shop inside a cart row and keeps selection and quantity in step with the
 * shared beans. update must be called before binding: it stores the CarList and copies its goods
 * into listItem. Checkbox taps update the item and recompute whether the whole shop is checked;
 * minus and plus taps change the bean's count and send it to the server with the uid and ucode
 * read at construction. Each of these taps then calls the listener's onChange.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.yida.R;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.CarsItemList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.ShoppingCarServer;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingCarSecond extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private CarList mCarList;
	private List<CarsItemList> listItem = new ArrayList<>();
	/**
	 * Read once from the stored user under "key_user_info"; both stay null when no user is stored
	 * and are then sent as null.
	 */
	private String mUid,mUcode;

	private User mUser;

	public ShoppingCarSecond(Context context, ShoppingCartChangeEventListener shoppingCartChangeEventListener) {
		this.mContext=context;
		this.mShoppingCartChangeEventListener = shoppingCartChangeEventListener;
		mUser = SPUtils.getUser(mContext, "key_user_info", "");
		if (mUser != null) {
			mUid = mUser.getUid();
			mUcode = mUser.getUcode();
		}

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public Object getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 用店铺的商品刷新列表
	 */
	public void update(CarList item) {
		// mCarList keeps the shop so checkbox taps can update its checked flag; listItem is a new
		// list, but the beans in it are the same objects, so changes to them are seen through
		// mCarList too.
		mCarList = item;
		listItem.clear();
		if (item.getGoods() != null) {
			listItem.addAll(item.getGoods());
		}
		notifyDataSetChanged();
	}

	public void remove(int position) {
		// Only removes from listItem; mCarList's goods are left as they are and the view is not
		// refreshed, since notifyDataSetChanged is not called.
		listItem.remove(position);
	}

	private ShoppingCartChangeEventListener mShoppingCartChangeEventListener;



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_shoppingcarsecond, null);
			viewHolder.cb_select = convertView.findViewById(R.id.cb_select);
			viewHolder.iv_shopcart_item = convertView.findViewById(R.id.iv_shopcart_item);
			viewHolder.tv_descripe = convertView.findViewById(R.id.tv_descripe);
			viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
			viewHolder.iv_jian = convertView.findViewById(R.id.iv_jian);
			viewHolder.iv_jia = convertView.findViewById(R.id.iv_jia);
			viewHolder.et_num = convertView.findViewById(R.id.et_num);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 获取当前的商品
		final CarsItemList cars = listItem.get(position);
		// 绑定当前position对应的商品数据
		ImageLoad.getIns(mContext).load(cars.getPoster(),viewHolder.iv_shopcart_item);
		viewHolder.tv_descripe.setText(cars.getGname());
		viewHolder.tv_price.setText(cars.getPrice());
		// The listener is cleared before restoring the state so recycled views do not fire the
		// previous item's handler.
		viewHolder.cb_select.setOnCheckedChangeListener(null);
		viewHolder.cb_select.setChecked(cars.isChecked());
		viewHolder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cars.setChecked(isChecked);
				// The shop is checked only if every item is checked; once one is false the flag
				// stays false, so checked, unchecked, checked gives false.
				boolean isCheckedShop = true;
				for (CarsItemList carsItemList : mCarList.getGoods()) {// 判断购物车中的是否全选
					if (isCheckedShop && carsItemList.isChecked()) {
						isCheckedShop = true;
					}else {
						isCheckedShop = false;
					}
				}
				mCarList.setChecked(isCheckedShop);

				mShoppingCartChangeEventListener.onChange();
			}});
		viewHolder.et_num.setText(""+cars.getNums());


		viewHolder.iv_jian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The count is stored as a string and parsed on each tap; a minus tap on 1 leaves
				// it at 1 and sends nothing, while 3 becomes 2 and is sent. onChange still runs
				// either way.
				int nums=Integer.parseInt(cars.getNums());
				if(nums>1){
					nums=nums-1;
					cars.setNums(nums+"");
					updataShopCart(mUid,mUcode,cars.getCarid(),cars.getNums());
				}


				mShoppingCartChangeEventListener.onChange();
			}
		});
		
		viewHolder.iv_jia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No upper limit is applied: 5 becomes 6, is written to the bean first and then
				// sent to the server.
				int nums=Integer.parseInt(cars.getNums());
				nums=nums+1;
				cars.setNums(nums+"");
				updataShopCart(mUid,mUcode,cars.getCarid(),cars.getNums());

				mShoppingCartChangeEventListener.onChange();
			}
		});


		// Tapping the picture opens WareDetailActivity for this item's cid.
		viewHolder.iv_shopcart_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WareDetailActivity.class);
				intent.putExtra(AppConstants.EXTAR_CID, cars.getCid());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
	
	
	
	class ViewHolder{
		CheckBox cb_select;
		ImageView iv_shopcart_item;
		TextView tv_descripe,tv_price;
		ImageView iv_jian,iv_jia;
		EditText et_num;
	}
	
	
	
	/**
	 * 修改购物车购买数量
	 */
	private void updataShopCart(String uid,String ucode,String carid,String nums){
		// Shows a progress dialog for each request; both callbacks dismiss it and neither changes
		// the bean, so the count set before the call stands whatever the server answers.
		ProgressUtils.show(mContext);
		HttpClient.getIns().createService(ShoppingCarServer.class)
				.amendShoppingcarNum(uid,ucode,carid,nums)
					.enqueue(new Callback<BaseBean<String>>() {

						@Override
						public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
							ProgressUtils.dismiss();
							BaseBean<String> baseBean = response.body();
							if (baseBean != null && baseBean.getStatus() == 0) {
								 
							}
						}

						@Override
						public void onFailure(Call<BaseBean<String>> call, Throwable t) {
								ProgressUtils.dismiss();
						}
				});
	}

	// 购物车中商品编辑状态改变监听
	public interface ShoppingCartChangeEventListener {
		void onChange();// 数据变化了
		void delete(CarsItemList car); // 删除一条商品
	}
}
