/*
 * Binds the eleven views of the store detail layout to StoreIntroduceActivity's fields and returns
 * an Unbinder that later clears them. bind looks up each id in the given source, casts the view to
 * the field's declared type and stores it on the target. The InnerUnbinder keeps the target so
 * that unbind can null those same fields once. Any field added to the activity with @BindView
 * needs a matching lookup here and a matching null in unbind.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class StoreIntroduceActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.StoreIntroduceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source. A
    // layout missing any of these ids therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.img_sex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.rtb_grade, "field 'mRtbGrade'");
    target.mRtbGrade = finder.castView(view, R.id.rtb_grade, "field 'mRtbGrade'");
    view = finder.findRequiredView(source, R.id.txt_collect, "field 'mTxtCollect'");
    target.mTxtCollect = finder.castView(view, R.id.txt_collect, "field 'mTxtCollect'");
    view = finder.findRequiredView(source, R.id.llt_grade, "field 'mLltGrade'");
    target.mLltGrade = finder.castView(view, R.id.llt_grade, "field 'mLltGrade'");
    view = finder.findRequiredView(source, R.id.txt_upor, "field 'mTxtUpor'");
    target.mTxtUpor = finder.castView(view, R.id.txt_upor, "field 'mTxtUpor'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.rtb_matchstar, "field 'mRtbMatchstar'");
    target.mRtbMatchstar = finder.castView(view, R.id.rtb_matchstar, "field 'mRtbMatchstar'");
    view = finder.findRequiredView(source, R.id.rtb_attitudestar, "field 'mRtbAttitudestar'");
    target.mRtbAttitudestar = finder.castView(view, R.id.rtb_attitudestar, "field 'mRtbAttitudestar'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.StoreIntroduceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder clears its bindings
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: every field set there is reset here so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mImgIcon = null;
      target.mImgSex = null;
      target.mTxtName = null;
      target.mRtbGrade = null;
      target.mTxtCollect = null;
      target.mLltGrade = null;
      target.mTxtUpor = null;
      target.mTxtTime = null;
      target.mTxtPhone = null;
      target.mRtbMatchstar = null;
      target.mRtbAttitudestar = null;
    }
  }
}
