/*
 * Binds the resume screen's single EditText. bind finds the required et_resume view, casts it and
 * stores it in mEtResume, and the returned unbinder nulls it. With no listeners, unbind only
 * clears that field and may run once; a repeat call throws.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AmendResumeActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.AmendResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_resume, "field 'mEtResume'");
    target.mEtResume = finder.castView(view, R.id.et_resume, "field 'mEtResume'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.AmendResumeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once cleared, target is null, so this check rejects any later unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtResume = null;
    }
  }
}
