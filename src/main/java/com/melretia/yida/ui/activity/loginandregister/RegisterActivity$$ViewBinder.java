/*
 * Connects a RegisterActivity to its layout views and click handling, and later undoes that link.
 * bind looks up each required view by id through the Finder, casts it into the matching activity
 * field, and gives six clickable views a debouncing listener that forwards the click to the
 * activity's onClick. Those six views are recorded in the InnerUnbinder made by createUnbinder,
 * which bind returns. Calling its unbind once nulls every bound field and detaches the listeners,
 * and a second call throws.
 */
package com.melretia.yida.ui.activity.loginandregister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded in it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'mRegisterMobile'");
    target.mRegisterMobile = finder.castView(view, R.id.register_mobile, "field 'mRegisterMobile'");
    view = finder.findRequiredView(source, R.id.register_mobile_value, "field 'mRegisterMobileValue'");
    target.mRegisterMobileValue = finder.castView(view, R.id.register_mobile_value, "field 'mRegisterMobileValue'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'mRegisterCode'");
    target.mRegisterCode = finder.castView(view, R.id.register_code, "field 'mRegisterCode'");
    view = finder.findRequiredView(source, R.id.register_code_value, "field 'mRegisterCodeValue'");
    target.mRegisterCodeValue = finder.castView(view, R.id.register_code_value, "field 'mRegisterCodeValue'");
    // The description names both the field and the method because this one view serves both: the
    // same object is cast into the field and also given the listener.
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeTv' and method 'onClick'");
    target.mGetCodeTv = finder.castView(view, R.id.get_code_tv, "field 'mGetCodeTv'");
    // Kept so unbind can remove this listener later, because the activity field is nulled there
    // and would no longer reach the view.
    unbinder.getCodeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, then
    // calls doClick. Every wired view goes to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'mRegisterPwd'");
    target.mRegisterPwd = finder.castView(view, R.id.register_pwd, "field 'mRegisterPwd'");
    view = finder.findRequiredView(source, R.id.register_pwd_value, "field 'mRegisterPwdValue'");
    target.mRegisterPwdValue = finder.castView(view, R.id.register_pwd_value, "field 'mRegisterPwdValue'");
    view = finder.findRequiredView(source, R.id.iv_eyes1, "field 'mIvEyes1' and method 'onClick'");
    target.mIvEyes1 = finder.castView(view, R.id.iv_eyes1, "field 'mIvEyes1'");
    unbinder.eyes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_pwd2, "field 'mRegisterPwd2'");
    target.mRegisterPwd2 = finder.castView(view, R.id.register_pwd2, "field 'mRegisterPwd2'");
    view = finder.findRequiredView(source, R.id.register_pwd2_value, "field 'mRegisterPwd2Value'");
    target.mRegisterPwd2Value = finder.castView(view, R.id.register_pwd2_value, "field 'mRegisterPwd2Value'");
    view = finder.findRequiredView(source, R.id.iv_eyes2, "field 'mIvEyes2' and method 'onClick'");
    target.mIvEyes2 = finder.castView(view, R.id.iv_eyes2, "field 'mIvEyes2'");
    unbinder.eyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_regret, "field 'mIvRegret' and method 'onClick'");
    target.mIvRegret = finder.castView(view, R.id.iv_regret, "field 'mIvRegret'");
    unbinder.regretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for the field only, so it gets no listener and is not stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi'");
    target.mTvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'");
    view = finder.findRequiredView(source, R.id.tv_selete_sex, "field 'mTvSeleteSex' and method 'onClick'");
    target.mTvSeleteSex = finder.castView(view, R.id.tv_selete_sex, "field 'mTvSeleteSex'");
    unbinder.seleteSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_img, "field 'mRegisterImg' and method 'onClick'");
    target.mRegisterImg = finder.castView(view, R.id.register_img, "field 'mRegisterImg'");
    unbinder.registerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to clear the bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views with listeners between bind and unbind.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View eyes1View;

    View eyes2View;

    View regretView;

    View seleteSexView;

    View registerImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether the bindings are still live: it is set to null after the first
      // unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. Every stored view is non-null here
     * because bind either fills all six or fails.
     */
    protected void unbind(T target) {
      target.mRegisterMobile = null;
      target.mRegisterMobileValue = null;
      target.mRegisterCode = null;
      target.mRegisterCodeValue = null;
      getCodeView.setOnClickListener(null);
      target.mGetCodeTv = null;
      target.mRegisterPwd = null;
      target.mRegisterPwdValue = null;
      eyes1View.setOnClickListener(null);
      target.mIvEyes1 = null;
      target.mRegisterPwd2 = null;
      target.mRegisterPwd2Value = null;
      eyes2View.setOnClickListener(null);
      target.mIvEyes2 = null;
      regretView.setOnClickListener(null);
      target.mIvRegret = null;
      target.mTvXieyi = null;
      seleteSexView.setOnClickListener(null);
      target.mTvSeleteSex = null;
      registerImgView.setOnClickListener(null);
      target.mRegisterImg = null;
    }
  }
}
