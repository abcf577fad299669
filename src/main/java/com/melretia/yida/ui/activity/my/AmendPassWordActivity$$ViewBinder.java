/*
 * Binds the three password fields of the change-password screen. bind looks up each required view
 * by id, casts it to EditText and stores it on the activity, and the returned unbinder nulls all
 * three. No listeners are set, so unbinding only clears the fields and is allowed once; a second
 * call throws.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AmendPassWordActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.AmendPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails immediately when the id is missing from the layout, naming the field
    // in its message.
    view = finder.findRequiredView(source, R.id.et_oldpassword, "field 'mEtOldpassword'");
    target.mEtOldpassword = finder.castView(view, R.id.et_oldpassword, "field 'mEtOldpassword'");
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'mEtNewpassword'");
    target.mEtNewpassword = finder.castView(view, R.id.et_newpassword, "field 'mEtNewpassword'");
    view = finder.findRequiredView(source, R.id.et_confirmpassword, "field 'mEtConfirmpassword'");
    target.mEtConfirmpassword = finder.castView(view, R.id.et_confirmpassword, "field 'mEtConfirmpassword'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.AmendPassWordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtOldpassword = null;
      target.mEtNewpassword = null;
      target.mEtConfirmpassword = null;
    }
  }
}
