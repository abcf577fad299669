/*
 * Binds the forgot-password screen's views into the activity's fields and sends clicks on four of
 * them to the activity's single onClick handler, following ButterKnife's Finder and ViewBinder
 * contract. bind looks up each required view by id in the source, casts it to the field's type and
 * assigns it. It also records the four clickable views on an InnerUnbinder so their listeners can
 * be removed later. The returned Unbinder clears every bound field and detaches those listeners,
 * and it can be used only once.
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

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error ButterKnife raises when a required id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.back_mobile, "field 'mBackMobile'");
    target.mBackMobile = finder.castView(view, R.id.back_mobile, "field 'mBackMobile'");
    view = finder.findRequiredView(source, R.id.back_mobile_value, "field 'mBackMobileValue'");
    target.mBackMobileValue = finder.castView(view, R.id.back_mobile_value, "field 'mBackMobileValue'");
    view = finder.findRequiredView(source, R.id.back_code, "field 'mBackCode'");
    target.mBackCode = finder.castView(view, R.id.back_code, "field 'mBackCode'");
    view = finder.findRequiredView(source, R.id.back_code_value, "field 'mBackCodeValue'");
    target.mBackCodeValue = finder.castView(view, R.id.back_code_value, "field 'mBackCodeValue'");
    view = finder.findRequiredView(source, R.id.back_code_tv, "field 'mBackCodeTv' and method 'onClick'");
    target.mBackCodeTv = finder.castView(view, R.id.back_code_tv, "field 'mBackCodeTv'");
    // The raw view is kept separately so unbind can still reach it to clear its listener after the
    // target field has been nulled.
    unbinder.backCodeTvView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_pwd, "field 'mBackPwd'");
    target.mBackPwd = finder.castView(view, R.id.back_pwd, "field 'mBackPwd'");
    view = finder.findRequiredView(source, R.id.back_pwd_value, "field 'mBackPwdValue'");
    target.mBackPwdValue = finder.castView(view, R.id.back_pwd_value, "field 'mBackPwdValue'");
    view = finder.findRequiredView(source, R.id.iv_eyes1, "field 'mIvEyes1' and method 'onClick'");
    target.mIvEyes1 = finder.castView(view, R.id.iv_eyes1, "field 'mIvEyes1'");
    unbinder.ivEyes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_pwd2, "field 'mBackPwd2'");
    target.mBackPwd2 = finder.castView(view, R.id.back_pwd2, "field 'mBackPwd2'");
    view = finder.findRequiredView(source, R.id.back_pwd2_value, "field 'mBackPwd2Value'");
    target.mBackPwd2Value = finder.castView(view, R.id.back_pwd2_value, "field 'mBackPwd2Value'");
    view = finder.findRequiredView(source, R.id.iv_eyes2, "field 'mIvEyes2' and method 'onClick'");
    target.mIvEyes2 = finder.castView(view, R.id.iv_eyes2, "field 'mIvEyes2'");
    unbinder.ivEyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.success_img, "field 'mSuccessImg' and method 'onClick'");
    target.mSuccessImg = finder.castView(view, R.id.success_img, "field 'mSuccessImg'");
    unbinder.successImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target plus the four clickable views, so their listeners can be detached
   * without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends ForgetPassWordActivity> implements Unbinder {
    private T target;

    View backCodeTvView;

    View ivEyes1View;

    View ivEyes2View;

    View successImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared and releases the activity reference.
      target = null;
    }

    protected void unbind(T target) {
      target.mBackMobile = null;
      target.mBackMobileValue = null;
      target.mBackCode = null;
      target.mBackCodeValue = null;
      // The listener is cleared through the saved view because the anonymous listener captures the
      // activity and would otherwise keep referring to it.
      backCodeTvView.setOnClickListener(null);
      target.mBackCodeTv = null;
      target.mBackPwd = null;
      target.mBackPwdValue = null;
      ivEyes1View.setOnClickListener(null);
      target.mIvEyes1 = null;
      target.mBackPwd2 = null;
      target.mBackPwd2Value = null;
      ivEyes2View.setOnClickListener(null);
      target.mIvEyes2 = null;
      successImgView.setOnClickListener(null);
      target.mSuccessImg = null;
    }
  }
}
