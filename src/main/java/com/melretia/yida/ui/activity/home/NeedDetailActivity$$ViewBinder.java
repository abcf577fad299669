/*
 * Wires NeedDetailActivity's layout into its fields and click handling. bind looks up each
 * required view by id in the source and casts it into the matching target field. For the three
 * tappable views it also installs a debouncing listener that forwards to the target's single
 * onClick. Those three views are kept in the returned InnerUnbinder, which later clears their
 * listeners and nulls every bound field. bind must run before the fields are used, and unbind may
 * run only once.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class NeedDetailActivity$$ViewBinder<T extends NeedDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, and for tappable views the method too; it appears in
    // the error raised when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'mTxtInstitution'");
    target.mTxtInstitution = finder.castView(view, R.id.txt_institution, "field 'mTxtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_look_number, "field 'mTxtLookNumber'");
    target.mTxtLookNumber = finder.castView(view, R.id.txt_look_number, "field 'mTxtLookNumber'");
    view = finder.findRequiredView(source, R.id.txt_end_time, "field 'mTxtEndTime'");
    target.mTxtEndTime = finder.castView(view, R.id.txt_end_time, "field 'mTxtEndTime'");
    view = finder.findRequiredView(source, R.id.llt_enter_institution, "field 'mLltEnterInstitution' and method 'onClick'");
    target.mLltEnterInstitution = finder.castView(view, R.id.llt_enter_institution, "field 'mLltEnterInstitution'");
    unbinder.enterInstitutionView = view;
    // Debouncing delivers a burst of taps as one doClick; all three listeners call the same target
    // method, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_call_phone, "field 'mLltCallPhone' and method 'onClick'");
    target.mLltCallPhone = finder.castView(view, R.id.llt_call_phone, "field 'mLltCallPhone'");
    unbinder.callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_text_introduction, "field 'mTxtTextIntroduction'");
    target.mTxtTextIntroduction = finder.castView(view, R.id.txt_text_introduction, "field 'mTxtTextIntroduction'");
    view = finder.findRequiredView(source, R.id.llt_image_introduction, "field 'mLltImageIntroduction'");
    target.mLltImageIntroduction = finder.castView(view, R.id.llt_image_introduction, "field 'mLltImageIntroduction'");
    view = finder.findRequiredView(source, R.id.btn_meet_demand, "field 'mBtnMeetDemand' and method 'onClick'");
    target.mBtnMeetDemand = finder.castView(view, R.id.btn_meet_demand, "field 'mBtnMeetDemand'");
    unbinder.meetDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NeedDetailActivity> implements Unbinder {
    private T target;

    View enterInstitutionView;

    View callPhoneView;

    View meetDemandView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTxtTitle = null;
      target.mTxtInstitution = null;
      target.mTxtLookNumber = null;
      target.mTxtEndTime = null;
      // Listeners are detached through the stored views rather than through the target fields,
      // which are nulled right after.
      enterInstitutionView.setOnClickListener(null);
      target.mLltEnterInstitution = null;
      callPhoneView.setOnClickListener(null);
      target.mLltCallPhone = null;
      target.mTxtTextIntroduction = null;
      target.mLltImageIntroduction = null;
      meetDemandView.setOnClickListener(null);
      target.mBtnMeetDemand = null;
      target.mScrollView = null;
    }
  }
}
