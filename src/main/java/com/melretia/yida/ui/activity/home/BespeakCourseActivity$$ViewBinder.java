/*
 * Connects a BespeakCourseActivity to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching activity field. For the six clickable ids it also
 * stores the view and attaches a listener that forwards to the activity's single onClick handler.
 * bind returns an InnerUnbinder holding the target and those six views. Calling its unbind later
 * clears every field bind set and detaches the listeners, and it may be called only once.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CalendarView;

/**
 * Assigning through the type parameter T lets the same binder fill the fields of any subclass of
 * the activity.
 */
public class BespeakCourseActivity$$ViewBinder<T extends BespeakCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each click-target view can be recorded in it as binding proceeds.
    // createUnbinder is protected, so a subclass can override it to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused scratch variable: it holds the view just found until that view is cast into its field
    // and, for clickable ids, stored on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.img_image, "field 'mImgImage'");
    target.mImgImage = finder.castView(view, R.id.img_image, "field 'mImgImage'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_is_copr_course, "field 'mTxtIsCoprCourse'");
    target.mTxtIsCoprCourse = finder.castView(view, R.id.txt_is_copr_course, "field 'mTxtIsCoprCourse'");
    view = finder.findRequiredView(source, R.id.txt_lecturer_name, "field 'mTxtLecturerName'");
    target.mTxtLecturerName = finder.castView(view, R.id.txt_lecturer_name, "field 'mTxtLecturerName'");
    view = finder.findRequiredView(source, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    target.mTxtYidaPrice = finder.castView(view, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    view = finder.findRequiredView(source, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    target.mTxtBazaarPrice = finder.castView(view, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    view = finder.findRequiredView(source, R.id.llt_add_course_address, "field 'mLltAddCourseAddress' and method 'onClick'");
    target.mLltAddCourseAddress = finder.castView(view, R.id.llt_add_course_address, "field 'mLltAddCourseAddress'");
    // Kept on the unbinder as well as in the field, so unbind can still remove the listener after
    // clearing the activity field.
    unbinder.lltAddCourseAddressView = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // pending. doClick passes the clicked view along, so onClick can branch on its id.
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
    view = finder.findRequiredView(source, R.id.llt_address_contact_way, "field 'mLltAddressContactWay'");
    target.mLltAddressContactWay = finder.castView(view, R.id.llt_address_contact_way, "field 'mLltAddressContactWay'");
    view = finder.findRequiredView(source, R.id.txt_address_course, "field 'mTxtAddressCourse'");
    target.mTxtAddressCourse = finder.castView(view, R.id.txt_address_course, "field 'mTxtAddressCourse'");
    view = finder.findRequiredView(source, R.id.img_address_rigth_arrow, "field 'mImgAddressRigthArrow'");
    target.mImgAddressRigthArrow = finder.castView(view, R.id.img_address_rigth_arrow, "field 'mImgAddressRigthArrow'");
    // Second of the views bound both as a field and as a click target; the same forwarding pattern
    // repeats for every such id.
    view = finder.findRequiredView(source, R.id.rlt_select_address, "field 'mRltSelectAddress' and method 'onClick'");
    target.mRltSelectAddress = finder.castView(view, R.id.rlt_select_address, "field 'mRltSelectAddress'");
    unbinder.rltSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_basic_info, "field 'mTxtBasicInfo'");
    target.mTxtBasicInfo = finder.castView(view, R.id.txt_basic_info, "field 'mTxtBasicInfo'");
    view = finder.findRequiredView(source, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
    target.mImgArrowRigth = finder.castView(view, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
    view = finder.findRequiredView(source, R.id.rlt_basic_info, "field 'mRltBasicInfo' and method 'onClick'");
    target.mRltBasicInfo = finder.castView(view, R.id.rlt_basic_info, "field 'mRltBasicInfo'");
    unbinder.rltBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_total, "field 'mTxtTotal'");
    target.mTxtTotal = finder.castView(view, R.id.txt_total, "field 'mTxtTotal'");
    view = finder.findRequiredView(source, R.id.txt_select_month, "field 'mTextSelectMonth'");
    target.mTextSelectMonth = finder.castView(view, R.id.txt_select_month, "field 'mTextSelectMonth'");
    // The calendar is the project's own widget type, so the cast targets CalendarView rather than
    // a framework class.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    unbinder.btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    // This id has only a click handler and no field, so the view is not cast; only the view itself
    // is kept for removing its listener.
    view = finder.findRequiredView(source, R.id.img_select_last_month, "method 'onClick'");
    unbinder.imgSelectLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_select_next_month, "method 'onClick'");
    unbinder.imgSelectNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and must call unbind on it to release the activity's views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and every view that got a listener. target doubles as the "still bound"
   * flag: it is non-null only between construction and the first unbind.
   */
  protected static class InnerUnbinder<T extends BespeakCourseActivity> implements Unbinder {
    private T target;

    View lltAddCourseAddressView;

    View rltSelectAddressView;

    View rltBasicInfoView;

    View btnBuyView;

    View imgSelectLastMonthView;

    View imgSelectNextMonthView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception thrown inside it leaves target
      // set.
      this.target = null;
    }

    /**
     * Nulls each bound field and removes each listener in the same order bind set them. The stored
     * view references are needed for the listeners because the two month-arrow views have no
     * activity field to reach them through. It is protected and not final, so a subclass can
     * extend the clean-up.
     */
    protected void unbind(T target) {
      target.mImgImage = null;
      target.mTxtTitle = null;
      target.mTxtIsCoprCourse = null;
      target.mTxtLecturerName = null;
      target.mTxtYidaPrice = null;
      target.mTxtBazaarPrice = null;
      lltAddCourseAddressView.setOnClickListener(null);
      target.mLltAddCourseAddress = null;
      target.mTxtAddressContacts = null;
      target.mTxtAddressPhone = null;
      target.mLltAddressContactWay = null;
      target.mTxtAddressCourse = null;
      target.mImgAddressRigthArrow = null;
      rltSelectAddressView.setOnClickListener(null);
      target.mRltSelectAddress = null;
      target.mTxtBasicInfo = null;
      target.mImgArrowRigth = null;
      rltBasicInfoView.setOnClickListener(null);
      target.mRltBasicInfo = null;
      target.mTxtTotal = null;
      target.mTextSelectMonth = null;
      target.mCalendarView = null;
      btnBuyView.setOnClickListener(null);
      target.mBtnBuy = null;
      target.mLltContent = null;
      imgSelectLastMonthView.setOnClickListener(null);
      imgSelectNextMonthView.setOnClickListener(null);
    }
  }
}
