/*
 * Binds a MyFragment's view fields and its single click handler to views looked up by id in a
 * given source, and returns an object that undoes those bindings. bind finds each id, casts it
 * into the matching target field and, for clickable ids, keeps the view in the InnerUnbinder and
 * attaches a listener that forwards to target.onClick. The returned Unbinder is the only way to
 * release the views: it clears every listener it tracks, nulls every bound field and refuses a
 * second call.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * The type bound lets bind write MyFragment's package-visible view fields directly on any subclass
 * instance.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order; findRequiredView throws when an id is absent, so a missing view
   * aborts the bind with the fields before it already assigned and no Unbinder returned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Going through createUnbinder lets a subclass supply its own InnerUnbinder before any view is
    // recorded in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_my_site, "field 'mImgMySite' and method 'onClick'");
    target.mImgMySite = finder.castView(view, R.id.img_my_site, "field 'mImgMySite'");
    // Kept here so unbind can still reach the view and remove its listener after the target field
    // has been nulled.
    unbinder.imgMySiteView = view;
    // Each clickable view gets its own debouncing listener, yet all of them call the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onClick'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    unbinder.imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_set_info, "field 'mImgSetInfo' and method 'onClick'");
    target.mImgSetInfo = finder.castView(view, R.id.img_set_info, "field 'mImgSetInfo'");
    unbinder.imgSetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are assigned to fields but get no listener and no unbinder slot, since
    // unbind only needs to null the field.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_v, "field 'mTxtV'");
    target.mTxtV = finder.castView(view, R.id.txt_v, "field 'mTxtV'");
    view = finder.findRequiredView(source, R.id.llt_my_lecturer, "field 'mLltMyLecturer' and method 'onClick'");
    target.mLltMyLecturer = finder.castView(view, R.id.llt_my_lecturer, "field 'mLltMyLecturer'");
    unbinder.lltMyLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_my_institution, "field 'mLltMyInstitution' and method 'onClick'");
    target.mLltMyInstitution = finder.castView(view, R.id.llt_my_institution, "field 'mLltMyInstitution'");
    unbinder.lltMyInstitutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_my_arrow_rigth, "field 'mImgMyArrowRigth'");
    target.mImgMyArrowRigth = finder.castView(view, R.id.img_my_arrow_rigth, "field 'mImgMyArrowRigth'");
    view = finder.findRequiredView(source, R.id.llt_obligation, "field 'mLltObligation' and method 'onClick'");
    target.mLltObligation = finder.castView(view, R.id.llt_obligation, "field 'mLltObligation'");
    unbinder.lltObligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_account_paid, "field 'mLltAccountPaid' and method 'onClick'");
    target.mLltAccountPaid = finder.castView(view, R.id.llt_account_paid, "field 'mLltAccountPaid'");
    unbinder.lltAccountPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_band_evaluation, "field 'mLltBandEvaluation' and method 'onClick'");
    target.mLltBandEvaluation = finder.castView(view, R.id.llt_band_evaluation, "field 'mLltBandEvaluation'");
    unbinder.lltBandEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.llt_lecturer_and_institution, "field 'mLltLecturerAndInstitution'");
    target.mLltLecturerAndInstitution = finder.castView(view, R.id.llt_lecturer_and_institution, "field 'mLltLecturerAndInstitution'");
    view = finder.findRequiredView(source, R.id.txt_sign, "field 'mTxtSign'");
    target.mTxtSign = finder.castView(view, R.id.txt_sign, "field 'mTxtSign'");
    view = finder.findRequiredView(source, R.id.llt_sign, "field 'mLltSign'");
    target.mLltSign = finder.castView(view, R.id.llt_sign, "field 'mLltSign'");
    view = finder.findRequiredView(source, R.id.tv_waitnum, "field 'mTvWaitnum'");
    target.mTvWaitnum = finder.castView(view, R.id.tv_waitnum, "field 'mTvWaitnum'");
    view = finder.findRequiredView(source, R.id.tv_waitednum, "field 'mTvWaitednum'");
    target.mTvWaitednum = finder.castView(view, R.id.tv_waitednum, "field 'mTvWaitednum'");
    view = finder.findRequiredView(source, R.id.tv_evalutenum, "field 'mTvEvalutenum'");
    target.mTvEvalutenum = finder.castView(view, R.id.tv_evalutenum, "field 'mTvEvalutenum'");
    view = finder.findRequiredView(source, R.id.txt_usertype, "field 'mTxtUsertype'");
    target.mTxtUsertype = finder.castView(view, R.id.txt_usertype, "field 'mTxtUsertype'");
    view = finder.findRequiredView(source, R.id.rlt_my_order, "field 'mRltMyOrder' and method 'onClick'");
    target.mRltMyOrder = finder.castView(view, R.id.rlt_my_order, "field 'mRltMyOrder'");
    unbinder.rltMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only: the fragment has no field for it, so the unbinder
    // holds the sole reference used to detach the listener.
    view = finder.findRequiredView(source, R.id.llt_drawback, "method 'onClick'");
    unbinder.lltDrawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder now holds the target and one view per attached listener.
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return an InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    private T target;

    /**
     * One field per view that received a click listener, ten in all, matching the listener
     * removals in unbind(T).
     */
    View imgMySiteView;
    View imgIconView;
    View imgSetInfoView;
    View lltMyLecturerView;
    View lltMyInstitutionView;
    View lltObligationView;
    View lltAccountPaidView;
    View lltBandEvaluationView;
    View rltMyOrderView;
    View lltDrawbackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the cleared-state check and the nulling of target always wrap the overridable
     * unbind(T); a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous listeners, each of which captures the fragment,
     * from the views, and the field assignments release the views from the fragment; overriders
     * should call this to keep that cleanup.
     */
    protected void unbind(T target) {
      imgMySiteView.setOnClickListener(null);
      target.mImgMySite = null;
      imgIconView.setOnClickListener(null);
      target.mImgIcon = null;
      imgSetInfoView.setOnClickListener(null);
      target.mImgSetInfo = null;
      target.mTxtName = null;
      target.mTxtV = null;
      lltMyLecturerView.setOnClickListener(null);
      target.mLltMyLecturer = null;
      lltMyInstitutionView.setOnClickListener(null);
      target.mLltMyInstitution = null;
      target.mImgMyArrowRigth = null;
      lltObligationView.setOnClickListener(null);
      target.mLltObligation = null;
      lltAccountPaidView.setOnClickListener(null);
      target.mLltAccountPaid = null;
      lltBandEvaluationView.setOnClickListener(null);
      target.mLltBandEvaluation = null;
      target.mRecyclerView = null;
      target.mLltLecturerAndInstitution = null;
      target.mTxtSign = null;
      target.mLltSign = null;
      target.mTvWaitnum = null;
      target.mTvWaitednum = null;
      target.mTvEvalutenum = null;
      target.mTxtUsertype = null;
      rltMyOrderView.setOnClickListener(null);
      target.mRltMyOrder = null;
      lltDrawbackView.setOnClickListener(null);
    }
  }
}
