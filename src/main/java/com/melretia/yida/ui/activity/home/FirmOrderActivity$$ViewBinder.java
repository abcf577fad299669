/*
 * Connects FirmOrderActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder, then returns an Unbinder that undoes the work. bind looks up each required
 * id, casts it to the field's type, and assigns it to the target. For ten of the views it also
 * attaches a click listener that forwards to the activity's single onClick, and records that view
 * in the InnerUnbinder. unbind later removes those listeners through the recorded views and nulls
 * every bound field. Bind has to happen before unbind, and a second unbind call throws
 * IllegalStateException.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CheckBoxSample;

/**
 * The type bound T extends FirmOrderActivity lets the same binding code fill the fields of a
 * subclass instance as well.
 */
public class FirmOrderActivity$$ViewBinder<T extends FirmOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; its value only matters between a findRequiredView
        // call and the cast or listener setup that follows it.
        View view;
        // The description names both the field and the click method; ButterKnife puts it in the
        // exception thrown when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLltAddAddress' and method 'onClick'");
        target.mLltAddAddress = finder.castView(view, R.id.llt_add_address, "field 'mLltAddAddress'");
        // The view is kept in the unbinder so its listener can still be removed during unbind,
        // even though the target field is nulled in the same pass.
        unbinder.addAddressView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous click
        // has been fully handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this method calls the same onClick, which switches on the view
                // id to decide what to do.
                target.onClick(p0);
            }
        });
        // Fields bound without a method get no listener and are not stored in the unbinder; unbind
        // only nulls them on the target.
        view = finder.findRequiredView(source, R.id.txt_address_contacts, "field 'mTxtAddressContacts'");
        target.mTxtAddressContacts = finder.castView(view, R.id.txt_address_contacts, "field 'mTxtAddressContacts'");
        view = finder.findRequiredView(source, R.id.txt_address_phone, "field 'mTxtAddressPhone'");
        target.mTxtAddressPhone = finder.castView(view, R.id.txt_address_phone, "field 'mTxtAddressPhone'");
        view = finder.findRequiredView(source, R.id.llt_address_contact_way, "field 'mLltAddressContactWay'");
        target.mLltAddressContactWay = finder.castView(view, R.id.llt_address_contact_way, "field 'mLltAddressContactWay'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'mTxtAddress'");
        target.mTxtAddress = finder.castView(view, R.id.txt_address, "field 'mTxtAddress'");
        view = finder.findRequiredView(source, R.id.rlt_select_address, "field 'mRltSelectAddress' and method 'onClick'");
        target.mRltSelectAddress = finder.castView(view, R.id.rlt_select_address, "field 'mRltSelectAddress'");
        unbinder.selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_store_name, "field 'mTxtStoreName' and method 'onClick'");
        target.mTxtStoreName = finder.castView(view, R.id.txt_store_name, "field 'mTxtStoreName'");
        unbinder.storeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_image, "field 'mImgImage'");
        target.mImgImage = finder.castView(view, R.id.img_image, "field 'mImgImage'");
        view = finder.findRequiredView(source, R.id.txt_ware_name, "field 'mTxtWareName'");
        target.mTxtWareName = finder.castView(view, R.id.txt_ware_name, "field 'mTxtWareName'");
        view = finder.findRequiredView(source, R.id.txt_price_mark, "field 'mTxtPriceMark'");
        target.mTxtPriceMark = finder.castView(view, R.id.txt_price_mark, "field 'mTxtPriceMark'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
        target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
        view = finder.findRequiredView(source, R.id.img_less_number, "field 'mImgLessNumber' and method 'onClick'");
        target.mImgLessNumber = finder.castView(view, R.id.img_less_number, "field 'mImgLessNumber'");
        unbinder.lessNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_number, "field 'mTxtNumber'");
        target.mTxtNumber = finder.castView(view, R.id.txt_number, "field 'mTxtNumber'");
        view = finder.findRequiredView(source, R.id.img_add_number, "field 'mImgAddNumber' and method 'onClick'");
        target.mImgAddNumber = finder.castView(view, R.id.img_add_number, "field 'mImgAddNumber'");
        unbinder.addNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_fare, "field 'mTxtFare'");
        target.mTxtFare = finder.castView(view, R.id.txt_fare, "field 'mTxtFare'");
        view = finder.findRequiredView(source, R.id.txt_ware_price, "field 'mTxtWarePrice'");
        target.mTxtWarePrice = finder.castView(view, R.id.txt_ware_price, "field 'mTxtWarePrice'");
        view = finder.findRequiredView(source, R.id.txt_total_price, "field 'mTxtTotalPrice'");
        target.mTxtTotalPrice = finder.castView(view, R.id.txt_total_price, "field 'mTxtTotalPrice'");
        view = finder.findRequiredView(source, R.id.txt_buil_info, "field 'mTxtBuilInfo'");
        target.mTxtBuilInfo = finder.castView(view, R.id.txt_buil_info, "field 'mTxtBuilInfo'");
        view = finder.findRequiredView(source, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
        target.mImgArrowRigth = finder.castView(view, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
        view = finder.findRequiredView(source, R.id.rlt_buil_info, "field 'mRltBuilInfo' and method 'onClick'");
        target.mRltBuilInfo = finder.castView(view, R.id.rlt_buil_info, "field 'mRltBuilInfo'");
        unbinder.builInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_pay_wechat, "field 'mLltPayWechat' and method 'onClick'");
        target.mLltPayWechat = finder.castView(view, R.id.llt_pay_wechat, "field 'mLltPayWechat'");
        unbinder.payWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_pay_ali, "field 'mLltPayAli' and method 'onClick'");
        target.mLltPayAli = finder.castView(view, R.id.llt_pay_ali, "field 'mLltPayAli'");
        unbinder.payAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_pay_balance, "field 'mLltPayBalance' and method 'onClick'");
        target.mLltPayBalance = finder.castView(view, R.id.llt_pay_balance, "field 'mLltPayBalance'");
        unbinder.payBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
        target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_balance, "field 'mTxtBalance'");
        target.mTxtBalance = finder.castView(view, R.id.txt_balance, "field 'mTxtBalance'");
        // The three checkboxes go into one list in the order wechat, ali, balance, and the
        // activity's onClick reads them back by index 0, 1 and 2. The explicit cast throws
        // ClassCastException if a layout view is not a CheckBoxSample.
        target.mCheckboxs = Utils.listOf(
            (CheckBoxSample) finder.findRequiredView(source, R.id.cbx_pay_wechat, "field 'mCheckboxs'"), 
            (CheckBoxSample) finder.findRequiredView(source, R.id.cbx_pay_ali, "field 'mCheckboxs'"), 
            (CheckBoxSample) finder.findRequiredView(source, R.id.cbx_pay_balance, "field 'mCheckboxs'"));
        // The caller keeps this unbinder and calls unbind when the views should be released.
        return unbinder;
    }

    /**
     * The factory is protected so a binder for a subclass can return its own InnerUnbinder subtype
     * that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and a reference to each view that received a click listener, so the
     * listeners can be removed without going through the target's fields.
     */
    protected static class InnerUnbinder<T extends FirmOrderActivity> implements Unbinder {

        // 添加地址
        View addAddressView;

        // 选择地址
        View selectAddressView;

        // 减数量
        View lessNumberView;

        // 加数量
        View addNumberView;

        // 发票信息
        View builInfoLayoutView;

        // 微信支付
        View payWechatView;

        // 支付宝支付
        View payAliView;

        // 余额支付
        View payBalanceView;

        // 商铺名称
        View storeNameView;

        // 提交订单
        View submitView;
        /**
         * A non-null value means the bindings are still active, and null means unbind has already
         * run.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind hits this check and throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The protected overload does the clearing, so subclasses can extend it while this
            // final method keeps the guard and the reset.
            unbind(target);
            // Clearing the reference after the work is what makes any later call fail the guard
            // above.
            target = null;
        }

        /**
         * For each clickable view the listener is removed first through the stored reference, and
         * then the matching field is nulled. After this call the activity's view fields are null,
         * so code that runs later must not read them.
         */
        protected void unbind(T target) {
            // Removing the listener drops the anonymous class's reference to the target, so the
            // view no longer reaches back to the activity.
            addAddressView.setOnClickListener(null);
            target.mLltAddAddress = null;
            target.mTxtAddressContacts = null;
            target.mTxtAddressPhone = null;
            target.mLltAddressContactWay = null;
            target.mTxtAddress = null;
            selectAddressView.setOnClickListener(null);
            target.mRltSelectAddress = null;
            storeNameView.setOnClickListener(null);
            target.mTxtStoreName = null;
            target.mImgImage = null;
            target.mTxtWareName = null;
            target.mTxtPriceMark = null;
            target.mTxtPrice = null;
            lessNumberView.setOnClickListener(null);
            target.mImgLessNumber = null;
            target.mTxtNumber = null;
            addNumberView.setOnClickListener(null);
            target.mImgAddNumber = null;
            target.mTxtFare = null;
            target.mTxtWarePrice = null;
            target.mTxtTotalPrice = null;
            target.mTxtBuilInfo = null;
            target.mImgArrowRigth = null;
            builInfoLayoutView.setOnClickListener(null);
            target.mRltBuilInfo = null;
            payWechatView.setOnClickListener(null);
            target.mLltPayWechat = null;
            payAliView.setOnClickListener(null);
            target.mLltPayAli = null;
            payBalanceView.setOnClickListener(null);
            target.mLltPayBalance = null;
            target.mLltContent = null;
            submitView.setOnClickListener(null);
            target.mBtnSubmit = null;
            target.mTxtBalance = null;
            // The checkboxes never received listeners here, so only the list field is cleared.
            target.mCheckboxs = null;
        }
    }
}
