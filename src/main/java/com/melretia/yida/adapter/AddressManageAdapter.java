/*
 * Binds each AddressManage record into a list row showing the recipient's name, the phone number
 * and a shipping-address line built from area plus detail. The set-default, edit and delete icons
 * are wired to the adapter's child-click listener, so the hosting screen decides what each does by
 * view id. The default-address icon is picked per row from the isdefault flag.
 */
package com.melretia.yida.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.AddressManage;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressManage> {
    public AddressManageAdapter(@LayoutRes int layoutResId, List<AddressManage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressManage addressManage) {
        baseViewHolder.setText(R.id.tv_acceptname, addressManage.getUname());
        baseViewHolder.setText(R.id.tv_acceptnumber, addressManage.getMobile());
        baseViewHolder.setText(R.id.tv_address, "收货地址：" + addressManage.getArea() + addressManage.getDetail());
        // Each of the three icons gets a new OnItemChildClickListener, which hands the tap and row
        // position on to whatever child-click listener the owner set on this adapter.
        baseViewHolder.setOnClickListener(R.id.iv_setdefalut, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.iv_editoraddress, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.iv_deleteaddress, new OnItemChildClickListener());
        ImageView iv_setdefalut = baseViewHolder.getView(R.id.iv_setdefalut);
        // Only the exact string "1" marks the default address, and any other value shows the
        // unselected icon. Both branches set a background, so a recycled row never keeps the
        // previous address's icon.
        if (addressManage.getIsdefault().equals("1")) {

            iv_setdefalut.setBackgroundResource(R.mipmap.ic_mall_pay_selected);

        } else {
            iv_setdefalut.setBackgroundResource(R.mipmap.ic_mall_pay_select);
        }
    }
}
