/*
 * Binds the views of PersonalInformationActivity's layout to its fields and sends clicks to its
 * one onClick handler, then undoes both on request. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it on target. For the seven clickable
 * views it also sets a debouncing listener and records the view in the returned InnerUnbinder.
 * Calling unbind on that unbinder removes those listeners and nulls all twenty bound fields, and
 * it may be called only once.
 */
package com.melretia.yida.ui.activity.my;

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
import com.melretia.yida.widget.RoundedImageView;

/**
 * T is bounded to the activity so that the field writes below compile against its package-private
 * fields, which this class can reach because it shares the package.
 */
public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is not in the
    // hierarchy. A layout lacking any of these ids stops binding at that view, and castView
    // reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onClick'");
    target.mRlNickname = finder.castView(view, R.id.rl_nickname, "field 'mRlNickname'");
    // The view is kept on the unbinder because its listener must later be removed from the view
    // itself. Nulling the activity field alone would leave the listener still holding target.
    unbinder.rlNicknameView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. Every listener forwards its view, and onClick
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    // et_sextishi and rl_sex each get a listener, so tapping either the value text or its row
    // reaches onClick.
    view = finder.findRequiredView(source, R.id.et_sextishi, "field 'mEtSextishi' and method 'onClick'");
    target.mEtSextishi = finder.castView(view, R.id.et_sextishi, "field 'mEtSextishi'");
    unbinder.etSextishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onClick'");
    target.mRlSex = finder.castView(view, R.id.rl_sex, "field 'mRlSex'");
    unbinder.rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'mTvPhonenumber'");
    target.mTvPhonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'mTvPhonenumber'");
    view = finder.findRequiredView(source, R.id.et_phonenumbertishi, "field 'mEtPhonenumbertishi'");
    target.mEtPhonenumbertishi = finder.castView(view, R.id.et_phonenumbertishi, "field 'mEtPhonenumbertishi'");
    view = finder.findRequiredView(source, R.id.rl_numberphone, "field 'mRlNumberphone' and method 'onClick'");
    target.mRlNumberphone = finder.castView(view, R.id.rl_numberphone, "field 'mRlNumberphone'");
    unbinder.rlNumberphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amendpassword, "field 'mTvAmendpassword'");
    target.mTvAmendpassword = finder.castView(view, R.id.tv_amendpassword, "field 'mTvAmendpassword'");
    view = finder.findRequiredView(source, R.id.tv_amendpasswordtishi, "field 'mTvAmendpasswordtishi'");
    target.mTvAmendpasswordtishi = finder.castView(view, R.id.tv_amendpasswordtishi, "field 'mTvAmendpasswordtishi'");
    view = finder.findRequiredView(source, R.id.rl_admentpassword, "field 'mRlAdmentpassword' and method 'onClick'");
    target.mRlAdmentpassword = finder.castView(view, R.id.rl_admentpassword, "field 'mRlAdmentpassword'");
    unbinder.rlAdmentpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resume, "field 'mTvResume'");
    target.mTvResume = finder.castView(view, R.id.tv_resume, "field 'mTvResume'");
    view = finder.findRequiredView(source, R.id.tv_resumetishi, "field 'mTvResumetishi'");
    target.mTvResumetishi = finder.castView(view, R.id.tv_resumetishi, "field 'mTvResumetishi'");
    view = finder.findRequiredView(source, R.id.rl_resume, "field 'mRlResume' and method 'onClick'");
    // castView casts to the field's declared type, which for mRlResume is LinearLayout.
    target.mRlResume = finder.castView(view, R.id.rl_resume, "field 'mRlResume'");
    unbinder.rlResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_headimg, "field 'mCvHeadimg' and method 'onClick'");
    target.mCvHeadimg = finder.castView(view, R.id.cv_headimg, "field 'mCvHeadimg'");
    unbinder.cvHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four image views below get no listeners, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_nicknameback, "field 'mIvNicknameback'");
    target.mIvNicknameback = finder.castView(view, R.id.iv_nicknameback, "field 'mIvNicknameback'");
    view = finder.findRequiredView(source, R.id.iv_phonenumberback, "field 'mIvPhonenumberback'");
    target.mIvPhonenumberback = finder.castView(view, R.id.iv_phonenumberback, "field 'mIvPhonenumberback'");
    view = finder.findRequiredView(source, R.id.iv_amendpassword, "field 'mIvAmendpassword'");
    target.mIvAmendpassword = finder.castView(view, R.id.iv_amendpassword, "field 'mIvAmendpassword'");
    view = finder.findRequiredView(source, R.id.iv_resumeback, "field 'mIvResumeback'");
    target.mIvResumeback = finder.castView(view, R.id.iv_resumeback, "field 'mIvResumeback'");
    // The returned unbinder is the only handle for clearing these bindings, and it holds target
    // until unbind runs.
    return unbinder;
  }

  /**
   * A subclass may override this to return an InnerUnbinder subtype whose unbind(T) clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the seven views that received listeners, because those listeners can
   * only be removed through the views.
   */
  protected static class InnerUnbinder<T extends PersonalInformationActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View rlNicknameView;

    View etSextishiView;

    View rlSexView;

    View rlNumberphoneView;

    View rlAdmentpasswordView;

    View rlResumeView;

    View cvHeadimgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here rather than running unbind(T) on a null target, which would fail
      // at the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled because unbind(T) works through the passed
      // reference.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before its field is nulled, so removal does
     * not depend on the activity field still pointing at that view.
     */
    protected void unbind(T target) {
      target.mTvNickname = null;
      target.mEtName = null;
      rlNicknameView.setOnClickListener(null);
      target.mRlNickname = null;
      target.mTvSex = null;
      etSextishiView.setOnClickListener(null);
      target.mEtSextishi = null;
      rlSexView.setOnClickListener(null);
      target.mRlSex = null;
      target.mTvPhonenumber = null;
      target.mEtPhonenumbertishi = null;
      rlNumberphoneView.setOnClickListener(null);
      target.mRlNumberphone = null;
      target.mTvAmendpassword = null;
      target.mTvAmendpasswordtishi = null;
      rlAdmentpasswordView.setOnClickListener(null);
      target.mRlAdmentpassword = null;
      target.mTvResume = null;
      target.mTvResumetishi = null;
      rlResumeView.setOnClickListener(null);
      target.mRlResume = null;
      cvHeadimgView.setOnClickListener(null);
      target.mCvHeadimg = null;
      target.mIvNicknameback = null;
      target.mIvPhonenumberback = null;
      target.mIvAmendpassword = null;
      target.mIvResumeback = null;
    }
  }
}
