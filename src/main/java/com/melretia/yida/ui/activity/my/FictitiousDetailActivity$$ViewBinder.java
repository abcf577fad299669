/*
 * Binds the views of FictitiousDetailActivity for ButterKnife. Each view is looked up by resource
 * id, cast, and stored in the activity field of the same name. Three clickable views, the
 * add-address row, the address row and the pay button, all forward clicks to the activity's single
 * onClick, each through its own debouncing listener. bind returns an InnerUnbinder that keeps
 * those three views. Its unbind removes their listeners and nulls every bound field, and calling
 * it a second time throws. Every lookup is required, so bind must run after the activity's layout
 * has been set.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * The type bound restricts this binder to FictitiousDetailActivity or its subclasses, so it can
 * write the activity's package-private fields directly.
 */
public class FictitiousDetailActivity$$ViewBinder<T extends FictitiousDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and the method so the error message points at the binding that failed.
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLlAndaddress' and method 'onClick'");
    target.mLlAndaddress = finder.castView(view, R.id.llt_add_address, "field 'mLlAndaddress'");
    // The view is stored on the unbinder because unbind nulls target.mLlAndaddress and then needs
    // another reference to detach the listener.
    unbinder.addAddressView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so the unbinder does not keep them. Their fields are
    // simply nulled later.
    view = finder.findRequiredView(source, R.id.tv_acceptperson, "field 'mTvAcceptperson'");
    target.mTvAcceptperson = finder.castView(view, R.id.tv_acceptperson, "field 'mTvAcceptperson'");
    view = finder.findRequiredView(source, R.id.tv_acceptname, "field 'mTvAcceptname'");
    target.mTvAcceptname = finder.castView(view, R.id.tv_acceptname, "field 'mTvAcceptname'");
    view = finder.findRequiredView(source, R.id.tv_acceptnumber, "field 'mTvAcceptnumber'");
    target.mTvAcceptnumber = finder.castView(view, R.id.tv_acceptnumber, "field 'mTvAcceptnumber'");
    view = finder.findRequiredView(source, R.id.tv_acceptaddressperson, "field 'mTvAcceptaddressperson'");
    target.mTvAcceptaddressperson = finder.castView(view, R.id.tv_acceptaddressperson, "field 'mTvAcceptaddressperson'");
    view = finder.findRequiredView(source, R.id.tv_acceptaddress, "field 'mTvAcceptaddress'");
    target.mTvAcceptaddress = finder.castView(view, R.id.tv_acceptaddress, "field 'mTvAcceptaddress'");
    view = finder.findRequiredView(source, R.id.ll_addressshow, "field 'mLlAddressshow' and method 'onClick'");
    target.mLlAddressshow = finder.castView(view, R.id.ll_addressshow, "field 'mLlAddressshow'");
    unbinder.addressShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    target.mTvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_orderstate, "field 'mTvOrderstate'");
    target.mTvOrderstate = finder.castView(view, R.id.tv_orderstate, "field 'mTvOrderstate'");
    view = finder.findRequiredView(source, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    target.mIvGoodpicture = finder.castView(view, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    view = finder.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType'");
    target.mTvCourseType = finder.castView(view, R.id.tv_courseType, "field 'mTvCourseType'");
    view = finder.findRequiredView(source, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    target.mTvGooddescripe = finder.castView(view, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    view = finder.findRequiredView(source, R.id.tv_priceflag1, "field 'mTvPriceflag1'");
    target.mTvPriceflag1 = finder.castView(view, R.id.tv_priceflag1, "field 'mTvPriceflag1'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.tv_price1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_goodnumber, "field 'mTvGoodnumber'");
    target.mTvGoodnumber = finder.castView(view, R.id.tv_goodnumber, "field 'mTvGoodnumber'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amountprice, "field 'mTvAmountprice'");
    target.mTvAmountprice = finder.castView(view, R.id.tv_amountprice, "field 'mTvAmountprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag, "field 'mTvPriceflag'");
    target.mTvPriceflag = finder.castView(view, R.id.tv_priceflag, "field 'mTvPriceflag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_extractherf, "field 'mTvExtractherf'");
    target.mTvExtractherf = finder.castView(view, R.id.tv_extractherf, "field 'mTvExtractherf'");
    view = finder.findRequiredView(source, R.id.tv_extractcode, "field 'mTvExtractcode'");
    target.mTvExtractcode = finder.castView(view, R.id.tv_extractcode, "field 'mTvExtractcode'");
    // The pay button shares onClick with the two address rows. onClick tells them apart by view id
    // and then branches on this button's text.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    // This is the last lookup. A layout without ll_link fails here, after every earlier field has
    // already been assigned.
    view = finder.findRequiredView(source, R.id.ll_link, "field 'mllLink'");
    target.mllLink = finder.castView(view, R.id.ll_link, "field 'mllLink'");
    // The caller must keep this unbinder to release the views later.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass, which is the
   * point of the protected unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds only the views whose listeners must be detached, plus the target whose fields it will
   * null.
   */
  protected static class InnerUnbinder<T extends FictitiousDetailActivity> implements Unbinder {
    View addAddressView;

    View addressShowView;

    View payView;

    /**
     * Set to null after the first unbind, so it also serves as the "already unbound" marker.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views in the same pass that nulls the matching
     * target fields, so the listeners no longer hold the activity.
     */
    protected void unbind(final T target) {

      addAddressView.setOnClickListener(null);
      target.mLlAndaddress = null;
      target.mTvAcceptperson = null;
      target.mTvAcceptname = null;
      target.mTvAcceptnumber = null;
      target.mTvAcceptaddressperson = null;
      target.mTvAcceptaddress = null;
      addressShowView.setOnClickListener(null);
      target.mLlAddressshow = null;
      target.mTvOrdernumber = null;
      target.mTvOrderstate = null;
      target.mIvGoodpicture = null;
      target.mTvCourseType = null;
      target.mTvGooddescripe = null;
      target.mTvPriceflag1 = null;
      target.mTvPrice1 = null;
      target.mTvUnit = null;
      target.mTvGoodnumber = null;
      target.mTvFee = null;
      target.mTvPrice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      target.mTvExtractherf = null;
      target.mTvExtractcode = null;
      payView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
      target.mllLink = null;
    }
  }
}
