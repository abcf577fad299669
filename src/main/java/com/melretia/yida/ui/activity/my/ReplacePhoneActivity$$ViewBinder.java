/*
 * Binds the phone-change screen's views into the activity's fields with ButterKnife and wires the
 * two tappable views to the activity's onClick. bind looks each view up by id, casts it into the
 * matching field and returns an InnerUnbinder. The unbinder holds the activity plus the two click
 * views, so unbind can later null the fields and detach those listeners.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class ReplacePhoneActivity$$ViewBinder<T extends ReplacePhoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.tv_appdescripe, "field 'mTvAppdescripe'");
    target.mTvAppdescripe = finder.castView(view, R.id.tv_appdescripe, "field 'mTvAppdescripe'");
    view = finder.findRequiredView(source, R.id.et_numberphone, "field 'mEtNumberphone'");
    target.mEtNumberphone = finder.castView(view, R.id.et_numberphone, "field 'mEtNumberphone'");
    view = finder.findRequiredView(source, R.id.tv_getidentify, "field 'mTvGetidentify' and method 'onClick'");
    target.mTvGetidentify = finder.castView(view, R.id.tv_getidentify, "field 'mTvGetidentify'");
    // The view is kept on the unbinder so unbind can detach its listener without going through the
    // activity's field.
    unbinder.tvGetidentifyView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_indentify, "field 'mEtIndentify'");
    target.mEtIndentify = finder.castView(view, R.id.et_indentify, "field 'mEtIndentify'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReplacePhoneActivity> implements Unbinder {
    private T target;

    View tvGetidentifyView;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvLogo = null;
      target.mTvAppdescripe = null;
      target.mEtNumberphone = null;
      tvGetidentifyView.setOnClickListener(null);
      target.mTvGetidentify = null;
      target.mEtIndentify = null;
      tvNextView.setOnClickListener(null);
      target.mTvNext = null;
    }
  }
}
