/*
 * Binds ten views of AddNewAddressActivity by resource id straight into the activity's fields, and
 * sends clicks on the address selector, the default toggle and the save button to the activity's
 * single onClick. bind looks up each view in source, casts it to the field's type and assigns it,
 * and for the three clickable views also attaches a debouncing listener. The returned
 * InnerUnbinder keeps those three views so it can remove their listeners later. Its unbind then
 * nulls every bound field, and a second unbind call throws.
 */
package com.melretia.yida.ui.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * The type bound limits binding to AddNewAddressActivity or a subclass, whose package-visible
 * fields this class writes directly.
 */
public class AddNewAddressActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.mall.AddNewAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is used only in the error raised when source has no view with this
    // id, so a missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_contantperson, "field 'mTvContantperson'");
    // castView converts the view to the declared field type, and a type mismatch is reported with
    // the same field description.
    target.mTvContantperson = finder.castView(view, R.id.tv_contantperson, "field 'mTvContantperson'");
    view = finder.findRequiredView(source, R.id.et_contantname, "field 'mEtContantname'");
    target.mEtContantname = finder.castView(view, R.id.et_contantname, "field 'mEtContantname'");
    view = finder.findRequiredView(source, R.id.tv_contantphone, "field 'mTvContantphone'");
    target.mTvContantphone = finder.castView(view, R.id.tv_contantphone, "field 'mTvContantphone'");
    view = finder.findRequiredView(source, R.id.et_contantnumber, "field 'mEtContantnumber'");
    target.mEtContantnumber = finder.castView(view, R.id.et_contantnumber, "field 'mEtContantnumber'");
    view = finder.findRequiredView(source, R.id.tv_contantaddress, "field 'mTvContantaddress'");
    target.mTvContantaddress = finder.castView(view, R.id.tv_contantaddress, "field 'mTvContantaddress'");
    view = finder.findRequiredView(source, R.id.et_contantaddressselect, "field 'mEtContantaddressselect' and method 'onClick'");
    target.mEtContantaddressselect = finder.castView(view, R.id.et_contantaddressselect, "field 'mEtContantaddressselect'");
    // The view is kept on the unbinder because unbind must reach it to detach the listener.
    unbinder.etContantaddressselectView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three listeners call the same onClick, which tells the views apart by their id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detailadress, "field 'mTvDetailadress'");
    target.mTvDetailadress = finder.castView(view, R.id.tv_detailadress, "field 'mTvDetailadress'");
    view = finder.findRequiredView(source, R.id.et_detailadressname, "field 'mEtDetailadressname'");
    target.mEtDetailadressname = finder.castView(view, R.id.et_detailadressname, "field 'mEtDetailadressname'");
    view = finder.findRequiredView(source, R.id.iv_setdefalut, "field 'mIvSetdefalut' and method 'onClick'");
    target.mIvSetdefalut = finder.castView(view, R.id.iv_setdefalut, "field 'mIvSetdefalut'");
    unbinder.ivSetdefalutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller must keep this Unbinder to release the fields and listeners later.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus the three clickable views, which are the state that unbind needs.
   */
  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.mall.AddNewAddressActivity> implements Unbinder {
    private T target;

    View etContantaddressselectView;

    View ivSetdefalutView;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // a cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContantperson = null;
      target.mEtContantname = null;
      target.mTvContantphone = null;
      target.mEtContantnumber = null;
      target.mTvContantaddress = null;
      // The listener is detached through the stored view and not through the target field, which
      // is nulled on the next line.
      etContantaddressselectView.setOnClickListener(null);
      target.mEtContantaddressselect = null;
      target.mTvDetailadress = null;
      target.mEtDetailadressname = null;
      ivSetdefalutView.setOnClickListener(null);
      target.mIvSetdefalut = null;
      tvSaveView.setOnClickListener(null);
      target.mTvSave = null;
    }
  }
}
