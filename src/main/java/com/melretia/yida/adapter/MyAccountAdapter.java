/*
 * Renders an account ledger with two row types. Type 1 rows (item_myaccounttime) show a date
 * header plus one transaction; type 2 rows (item_account) show the transaction alone. For each row
 * the optype code picks an icon and a label, then the amount, the memo and a relative time from
 * DateUtils are filled in. The multi-item base class reads the row type from the MyAccount bean.
 * Each layout must hold every id that the branch reaching it uses.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyAccount;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class MyAccountAdapter extends BaseMultiItemQuickAdapter<MyAccount> {
    private Context mContext;

    public MyAccountAdapter(List<MyAccount> data, Context context) {
        super(data);
        mContext = context;
        // View type 1 maps to the layout with the date header and type 2 to the plain row, so
        // MyAccount.getItemType must return one of these two values.
        addItemType(1, R.layout.item_myaccounttime);
        addItemType(2, R.layout.item_account);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAccount myAccount) {
        // It is looked up before branching because both branches set its text, so both layouts
        // need this id.
        TextView tv_buyType = baseViewHolder.getView(R.id.tv_buytype);

        // A type 1 row with an empty ctime takes the else branch and gets no date header; a null
        // ctime is not equal to "" and goes down the first branch.
        if (baseViewHolder.getItemViewType()==1&&!"".equals(myAccount.getCtime())) {
            /*
            * 00：打赏  01：售出课程 02：售出商品 03：提现驳回
10：打赏 11：购买课程 12：购买商品 13:提现
            *
            * */
            if (DateUtils.timeStampmomth("" + System.currentTimeMillis(), "yyyy.MM.dd").equals(DateUtils.timeStampmomth(myAccount.getCtime(), "yyyy.MM.dd"))) {         //判断 如果 当前时间还是当前天 那么就显示当前天
                // This branch runs only when today's formatted date equals the item's, so either
                // branch shows the item's own day as yyyy.MM.dd.
                baseViewHolder.setText(R.id.tv_buytime, DateUtils.timeStampmomth("" + System.currentTimeMillis(), "yyyy.MM.dd"));
            } else {
                baseViewHolder.setText(R.id.tv_buytime, DateUtils.timeStampmomth(myAccount.getCtime(), "yyyy.MM.dd"));
            }
            baseViewHolder.setText(R.id.tv_buyprice, myAccount.getAmount());
            // optype must not be null, since equals is called on it; each code sets the label and
            // the icon together, e.g. "13" gives the withdrawal label with the tixian icon.
            if (myAccount.getOptype().equals("00")) {
                tv_buyType.setText("打赏");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_dashang);
            } else if (myAccount.getOptype().equals("01")) {
                tv_buyType.setText("售出课程");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("02")) {
                tv_buyType.setText("售出商品");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("03")) {
                tv_buyType.setText("提现驳回");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_tixian);
            } else if (myAccount.getOptype().equals("10")) {
                tv_buyType.setText("打赏");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_dashang);
            } else if (myAccount.getOptype().equals("11")) {
                tv_buyType.setText("购买课程");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("12")) {
                tv_buyType.setText("购买商品");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("13")) {
                tv_buyType.setText("提现");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_tixian);
            } else {
                // Any code outside the eight listed, such as "20" or "", gets the points-purchase
                // label and the shopping-car icon.
                tv_buyType.setText("购买积分");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            }
            // This setText replaces the label chosen above with getOpinfo, so in type 1 rows the
            // code chain leaves only the icon in effect.
            baseViewHolder.setText(R.id.tv_buytype, myAccount.getOpinfo());
            baseViewHolder.setText(R.id.tv_cousertype, myAccount.getMemo());
            // DateUtils turns the raw ctime string into relative-time text.
            baseViewHolder.setText(R.id.tv_timebefore, DateUtils.getStandardDate(myAccount.getCtime()));
        }else {
            /*
            * 00：打赏  01：售出课程 02：售出商品 03：提现驳回
10：打赏 11：购买课程 12：购买商品 13:提现
            *
            * */
            if (myAccount.getOptype().equals("00")) {
                // The same code-to-label mapping as in the header branch, but here no opinfo
                // overwrite follows, so the label stays; no date header is filled for these rows.
                tv_buyType.setText("打赏");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_dashang);
            } else if (myAccount.getOptype().equals("01")) {
                tv_buyType.setText("售出课程");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("02")) {
                tv_buyType.setText("售出商品");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("03")) {
                tv_buyType.setText("提现驳回");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_tixian);
            } else if (myAccount.getOptype().equals("10")) {
                tv_buyType.setText("打赏");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_dashang);
            } else if (myAccount.getOptype().equals("11")) {
                tv_buyType.setText("购买课程");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("12")) {
                tv_buyType.setText("购买商品");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            } else if (myAccount.getOptype().equals("13")) {
                tv_buyType.setText("提现");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_account_tixian);
            } else {
                tv_buyType.setText("购买积分");
                baseViewHolder.setBackgroundRes(R.id.iv_buytype, R.mipmap.ic_my_shoppingcar);
            }
            baseViewHolder.setText(R.id.tv_buyprice, myAccount.getAmount());
            baseViewHolder.setText(R.id.tv_cousertype, myAccount.getMemo());
            baseViewHolder.setText(R.id.tv_timebefore, DateUtils.getStandardDate(myAccount.getCtime()));
        }

    }

}
