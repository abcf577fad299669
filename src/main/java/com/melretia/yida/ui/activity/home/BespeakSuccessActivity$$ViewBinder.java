/*
 * Butter Knife binder for BespeakSuccessActivity: bind assigns the phone text and the confirm
 * button to their fields and gives each a debounced listener that calls the activity's onClick.
 * unbind detaches both listeners and nulls both fields, and only the first call is allowed.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class BespeakSuccessActivity$$ViewBinder<T extends BespeakSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The phone text is a click target as well as a field, which is why it is kept for unbinding.
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'onClick'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BespeakSuccessActivity> implements Unbinder {
    private T target;

    View phoneView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call; target is nulled after the first to mark the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed so the views keep no callback into the closed activity.
     */
    protected void unbind(T target) {
      phoneView.setOnClickListener(null);
      target.mTxtPhone = null;
      confirmView.setOnClickListener(null);
      target.mBtnConfirm = null;
    }
  }
}
