/*
 * Looks up nine required views in the bound source by resource id, casts each to the type of the
 * matching CourseCommenetFragment field and stores it there, then returns an unbinder that nulls
 * those same fields. bind has to run before the fragment reads any of these fields. The returned
 * unbinder clears them once; a second unbind throws IllegalStateException.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CourseCommenetFragment$$ViewBinder<T extends com.melretia.yida.ui.fragment.CourseCommenetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the overridable createUnbinder, so a subclass can return its
    // own InnerUnbinder that clears extra fields as well.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each step is a pair: findRequiredView fails instead of returning null when the id is absent
    // from the source, and castView converts the found View to the field's declared type, here
    // TextView.
    view = finder.findRequiredView(source, R.id.txt_course_comment_grade, "field 'mTxtCourseCommentGrade'");
    target.mTxtCourseCommentGrade = finder.castView(view, R.id.txt_course_comment_grade, "field 'mTxtCourseCommentGrade'");
    view = finder.findRequiredView(source, R.id.rtb_synthesize_grade, "field 'mRtbSynthesizeGrade'");
    target.mRtbSynthesizeGrade = finder.castView(view, R.id.rtb_synthesize_grade, "field 'mRtbSynthesizeGrade'");
    view = finder.findRequiredView(source, R.id.rtb_attitude_grade, "field 'mRtbAttitudeGrade'");
    target.mRtbAttitudeGrade = finder.castView(view, R.id.rtb_attitude_grade, "field 'mRtbAttitudeGrade'");
    view = finder.findRequiredView(source, R.id.rtb_mentalstate_grade, "field 'mRtbMentalstateGrade'");
    target.mRtbMentalstateGrade = finder.castView(view, R.id.rtb_mentalstate_grade, "field 'mRtbMentalstateGrade'");
    view = finder.findRequiredView(source, R.id.rtb_loremaster_grade, "field 'mRtbLoremasterGrade'");
    target.mRtbLoremasterGrade = finder.castView(view, R.id.rtb_loremaster_grade, "field 'mRtbLoremasterGrade'");
    view = finder.findRequiredView(source, R.id.rtb_emphasismaster_grade, "field 'mRtbEmphasismasterGrade'");
    target.mRtbEmphasismasterGrade = finder.castView(view, R.id.rtb_emphasismaster_grade, "field 'mRtbEmphasismasterGrade'");
    view = finder.findRequiredView(source, R.id.rtb_methotwield_grade, "field 'mRtbMethotwieldGrade'");
    target.mRtbMethotwieldGrade = finder.castView(view, R.id.rtb_methotwield_grade, "field 'mRtbMethotwieldGrade'");
    // The list is looked up under the generic recyclerView id, so the source must contain exactly
    // one view with that id that this binder should pick up.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.llt_grade, "field 'mLltGrade'");
    target.mLltGrade = finder.castView(view, R.id.llt_grade, "field 'mLltGrade'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment only until unbind, so the unbinder does not keep the fragment
   * reachable afterwards.
   */
  protected static class InnerUnbinder<T extends com.melretia.yida.ui.fragment.CourseCommenetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call is rejected rather than
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same nine fields that bind assigns, so no view reference outlives the
     * binding.
     */
    protected void unbind(T target) {
      target.mTxtCourseCommentGrade = null;
      target.mRtbSynthesizeGrade = null;
      target.mRtbAttitudeGrade = null;
      target.mRtbMentalstateGrade = null;
      target.mRtbLoremasterGrade = null;
      target.mRtbEmphasismasterGrade = null;
      target.mRtbMethotwieldGrade = null;
      target.mRecyclerView = null;
      target.mLltGrade = null;
    }
  }
}
