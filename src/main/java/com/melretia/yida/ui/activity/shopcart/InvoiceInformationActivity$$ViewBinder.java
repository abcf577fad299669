/*
 * Connects an InvoiceInformationActivity to its layout. bind looks up each view by id in source
 * through the Finder, casts it and stores it in the activity's fields. It attaches click listeners
 * that all forward to the activity's single onClick. Every view given a listener is also kept on
 * the returned InnerUnbinder, so unbind can later detach those listeners and null the activity's
 * fields. The two check box group fields are filled last as two-element lists.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CheckBoxSample;

public class InvoiceInformationActivity$$ViewBinder<T extends InvoiceInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it as it is bound;
    // createUnbinder is the protected hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so a layout missing any of these ids stops binding here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.txt_receipt_type_normal, "field 'mTxtReceiptTypeNormal'");
    target.mTxtReceiptTypeNormal = finder.castView(view, R.id.txt_receipt_type_normal, "field 'mTxtReceiptTypeNormal'");
    view = finder.findRequiredView(source, R.id.edt_company_name, "field 'mEdtCompanyName'");
    target.mEdtCompanyName = finder.castView(view, R.id.edt_company_name, "field 'mEdtCompanyName'");
    view = finder.findRequiredView(source, R.id.txt_receipt_content, "field 'mTxtReceiptContent'");
    target.mTxtReceiptContent = finder.castView(view, R.id.txt_receipt_content, "field 'mTxtReceiptContent'");
    // The description names both the field and onClick because this one view is stored as a field
    // and also used as a click source; the same view object is cast for the field and kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.llt_select_receipt_content, "field 'mLltSelectReceiptContent' and method 'onClick'");
    target.mLltSelectReceiptContent = finder.castView(view, R.id.llt_select_receipt_content, "field 'mLltSelectReceiptContent'");
    unbinder.selectReceiptContentView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then passes the view to target.onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLltAddAddress' and method 'onClick'");
    target.mLltAddAddress = finder.castView(view, R.id.llt_add_address, "field 'mLltAddAddress'");
    unbinder.addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_address_contacts, "field 'mTxtAddressContacts'");
    target.mTxtAddressContacts = finder.castView(view, R.id.txt_address_contacts, "field 'mTxtAddressContacts'");
    view = finder.findRequiredView(source, R.id.txt_address_phone, "field 'mTxtAddressPhone'");
    target.mTxtAddressPhone = finder.castView(view, R.id.txt_address_phone, "field 'mTxtAddressPhone'");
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
    view = finder.findRequiredView(source, R.id.llt_address_content, "field 'mLltAddressContent'");
    target.mLltAddressContent = finder.castView(view, R.id.llt_address_content, "field 'mLltAddressContent'");
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'mBtnConfim' and method 'onClick'");
    target.mBtnConfim = finder.castView(view, R.id.btn_confim, "field 'mBtnConfim'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_rootview, "field 'mLltRootView'");
    target.mLltRootView = finder.castView(view, R.id.llt_rootview, "field 'mLltRootView'");
    // These two rows only need a listener, so the view is kept on the unbinder for later detaching
    // but is not cast or stored on the activity.
    view = finder.findRequiredView(source, R.id.rlt_no_receipt, "method 'onClick'");
    unbinder.noReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_open_receipt, "method 'onClick'");
    unbinder.openReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The personal and company boxes are bound here only for clicks; the same ids are looked up
    // again below to build mCheckTypes.
    view = finder.findRequiredView(source, R.id.cbx_type_personal, "method 'onClick'");
    unbinder.personalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbx_type_company, "method 'onClick'");
    unbinder.companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each list keeps the order given, so index 0 is the no-invoice or personal box and index 1
    // the invoice or company box, which is what the activity's get(0) and get(1) rely on.
    target.mCheckReceipts = Utils.listOf(
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_no_receipt, "field 'mCheckReceipts'"),
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_open_receipt, "field 'mCheckReceipts'"));
    target.mCheckTypes = Utils.listOf(
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_type_personal, "field 'mCheckTypes'"),
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_type_company, "field 'mCheckTypes'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and every view that received a listener. The rlt_no_receipt,
   * rlt_open_receipt and type-box listeners have no activity field through which they could
   * otherwise be reached.
   */
  protected static class InnerUnbinder<T extends InvoiceInformationActivity> implements Unbinder {
    private T target;

    View selectReceiptContentView;

    View addAddressView;

    View selectAddressView;

    View confirmView;

    View noReceiptView;

    View openReceiptView;

    View personalTypeView;

    View companyTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null only after a completed unbind, so a second
      // call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is set to null on its kept view because the anonymous listeners capture the
     * activity; nulling the fields stops the activity from referencing its views.
     */
    protected void unbind(T target) {
      target.mTxtReceiptTypeNormal = null;
      target.mEdtCompanyName = null;
      target.mTxtReceiptContent = null;
      selectReceiptContentView.setOnClickListener(null);
      target.mLltSelectReceiptContent = null;
      addAddressView.setOnClickListener(null);
      target.mLltAddAddress = null;
      target.mTxtAddressContacts = null;
      target.mTxtAddressPhone = null;
      target.mTxtAddress = null;
      selectAddressView.setOnClickListener(null);
      target.mRltSelectAddress = null;
      target.mLltAddressContent = null;
      target.mLltContent = null;
      confirmView.setOnClickListener(null);
      target.mBtnConfim = null;
      target.mLltRootView = null;
      noReceiptView.setOnClickListener(null);
      openReceiptView.setOnClickListener(null);
      personalTypeView.setOnClickListener(null);
      companyTypeView.setOnClickListener(null);
      target.mCheckReceipts = null;
      target.mCheckTypes = null;
    }
  }
}
