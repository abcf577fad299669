/*
 * Lists a cart's goods on an order confirmation screen through a plain ListView adapter. update
 * replaces the whole backing list with the cart's goods and refreshes the view. getView inflates a
 * new row or reuses one, caching its child views in a ViewHolder tag, then fills in picture, name,
 * price and quantity.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.yida.R;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.CarsItemList;
import com.hyphenate.easeui.utils.ImageLoad;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 until update is called.
     */
    private List<CarsItemList> list = new ArrayList<CarsItemList>();
    private LayoutInflater inflater;
    private ShoppingCartChangeEventListener shoppingCartChangeEventListener;

    public interface ShoppingCartChangeEventListener {
        public void onChange();
    }

    public OrderConfirmGoodsAdapter(Context context, ShoppingCartChangeEventListener shoppingCartChangeEventListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.shoppingCartChangeEventListener = shoppingCartChangeEventListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is just the position, so the same id points to whatever item sits there after
        // an update.
        return arg0;
    }

    public void update(CarList item) {
        // Clearing first means goods from a previous cart never linger. A null goods list leaves
        // the adapter empty.
        list.clear();
        if (item.getGoods() != null) {
            list.addAll(item.getGoods());
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView,
			ViewGroup viewGroup) {
    	ViewHolder holder;
    	if(convertView == null) {
    		// On first use of this row view, inflate it and store its child views in a holder kept
    		// as the tag, so recycled rows skip findViewById.
    		holder = new ViewHolder();
    		convertView = inflater.inflate(R.layout.item_secondconfrim, null);
    		holder.mIvGoodPicture = convertView.findViewById(R.id.iv_shopcart_item);
            holder.mTvdescripe = convertView.findViewById(R.id.tv_descripe);
            holder.mTvMoneyFlag = convertView.findViewById(R.id.tv_priceflag);
            holder.mTvMoney = convertView.findViewById(R.id.tv_price);
            holder.mTvGoodNum = convertView.findViewById(R.id.tv_number);
    		convertView.setTag(holder);
    	} else {
    		holder = (ViewHolder) convertView.getTag();
    	}
    	CarsItemList cars = list.get(position);
    	ImageLoad.getIns(context).load(cars.getPoster(),holder.mIvGoodPicture);
        holder.mTvdescripe.setText(cars.getGname());
        // An empty or null price hides the currency sign and blanks the amount, since a recycled
        // row could still hold the last one.
        if (TextUtils.isEmpty(cars.getPrice())) {
            holder.mTvMoneyFlag.setVisibility(View.GONE);
            holder.mTvMoney.setText("");
        } else {
            holder.mTvMoneyFlag.setVisibility(View.VISIBLE);
            // A non-empty price must parse as a double. The 0.00 pattern pads or rounds to two
            // decimals, so 12.5 reads 12.50.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            holder.mTvMoney.setText(decimalFormat.format(Double.parseDouble(cars.getPrice())));
        }
        // Quantity shows with an x prefix, for example x3.
        holder.mTvGoodNum.setText("x"+ cars.getNums());
    	return convertView;
	}
    
    private class ViewHolder{
    	ImageView mIvGoodPicture;
    	TextView mTvdescripe,mTvMoneyFlag,mTvMoney,mTvGoodNum;
    }
}
