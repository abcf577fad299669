/*
 * Connects a LoginActivity to its layout views: bind() looks up each view by resource id, stores
 * it in the activity's annotated field, and for seven clickable views attaches a listener that
 * forwards clicks to the activity's onClick. The views that get listeners are also recorded in an
 * InnerUnbinder, which bind() returns. Calling that unbinder's unbind() nulls all ten fields and
 * removes the listeners. The required order is bind first, then at most one unbind, since a second
 * unbind throws.
 */
package com.melretia.yida.ui.activity.loginandregister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * The quoted description passed to each lookup only labels the field or method in the error
   * raised when a view is missing or has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_user_mobile, "field 'mLoginUserMobile'");
    target.mLoginUserMobile = finder.castView(view, R.id.login_user_mobile, "field 'mLoginUserMobile'");
    view = finder.findRequiredView(source, R.id.login_user_pwd, "field 'mLoginUserPwd'");
    target.mLoginUserPwd = finder.castView(view, R.id.login_user_pwd, "field 'mLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    // Keeping the raw view lets unbind() remove its listener even after the activity's field has
    // been nulled.
    unbinder.ivDeleteView = view;
    // The anonymous listener captures target, so this view holds a reference to the activity until
    // unbind() removes the listener; the debouncing base class ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onClick'");
    target.mIvEyes = finder.castView(view, R.id.iv_eyes, "field 'mIvEyes'");
    unbinder.ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_remberpassword, "field 'mIvRemberPassWord' and method 'onClick'");
    target.mIvRemberPassWord = finder.castView(view, R.id.iv_remberpassword, "field 'mIvRemberPassWord'");
    unbinder.ivRemberpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // remember_cb is bound as a field only, with no listener, so its clicks are never forwarded to
    // onClick.
    view = finder.findRequiredView(source, R.id.remember_cb, "field 'mRememberCb'");
    target.mRememberCb = finder.castView(view, R.id.remember_cb, "field 'mRememberCb'");
    view = finder.findRequiredView(source, R.id.ll_forgetpassword, "field 'mLlForgetpassword' and method 'onClick'");
    target.mLlForgetpassword = finder.castView(view, R.id.ll_forgetpassword, "field 'mLlForgetpassword'");
    unbinder.llForgetpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_img, "field 'mLoginImg' and method 'onClick'");
    target.mLoginImg = finder.castView(view, R.id.login_img, "field 'mLoginImg'");
    unbinder.loginImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd' and method 'onClick'");
    target.mForgetPwd = finder.castView(view, R.id.forget_pwd, "field 'mForgetPwd'");
    unbinder.forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory; bind() records the clickable views in whichever InnerUnbinder this
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity and the seven views that received click listeners; a null target
   * marks that unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View ivDeleteView;

    View ivEyesView;

    View ivRemberpasswordView;

    View llForgetpasswordView;

    View loginImgView;

    View forgetPwdView;

    View tvRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() fails here instead of working on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the field reset both marks the bindings as gone and releases the
      // activity reference.
      target = null;
    }

    /**
     * Runs while target is still set; listener removal depends on bind() having filled every
     * recorded view, which holds once bind() returned normally.
     */
    protected void unbind(T target) {
      target.mLoginUserMobile = null;
      target.mLoginUserPwd = null;
      ivDeleteView.setOnClickListener(null);
      target.mIvDelete = null;
      ivEyesView.setOnClickListener(null);
      target.mIvEyes = null;
      ivRemberpasswordView.setOnClickListener(null);
      target.mIvRemberPassWord = null;
      target.mRememberCb = null;
      llForgetpasswordView.setOnClickListener(null);
      target.mLlForgetpassword = null;
      loginImgView.setOnClickListener(null);
      target.mLoginImg = null;
      forgetPwdView.setOnClickListener(null);
      target.mForgetPwd = null;
      tvRegisterView.setOnClickListener(null);
      target.mTvRegister = null;
    }
  }
}
