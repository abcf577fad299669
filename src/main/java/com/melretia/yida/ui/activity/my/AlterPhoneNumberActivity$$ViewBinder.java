/*
 * Connects the phone-change screen's layout to the activity's fields. bind finds each required
 * view by id, casts it to the field's type and stores it on the activity. It also wires the
 * code-request view and the finish view to the activity's onClick through a debouncing listener.
 * The returned InnerUnbinder keeps those two clickable views so that unbind can detach their
 * listeners and null every field. An unbinder can be used once; a second unbind throws.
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

public class AlterPhoneNumberActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.AlterPhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.tv_appdescripe, "field 'mTvAppdescripe'");
    target.mTvAppdescripe = finder.castView(view, R.id.tv_appdescripe, "field 'mTvAppdescripe'");
    view = finder.findRequiredView(source, R.id.et_numberphone, "field 'mEtNumberphone'");
    target.mEtNumberphone = finder.castView(view, R.id.et_numberphone, "field 'mEtNumberphone'");
    // findRequiredView fails at once if the id is not in the layout, and the description names
    // both the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.tv_getidentify, "field 'mTvGetidentify' and method 'onClick'");
    target.mTvGetidentify = finder.castView(view, R.id.tv_getidentify, "field 'mTvGetidentify'");
    // Kept only so unbind can remove this view's click listener; the activity field itself is just
    // nulled there.
    unbinder.getIdentifyView = view;
    // Both clickable views route to the same onClick, which tells them apart by view id, and
    // ButterKnife's debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_indentify, "field 'mEtIndentify'");
    target.mEtIndentify = finder.castView(view, R.id.et_indentify, "field 'mEtIndentify'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.AlterPhoneNumberActivity> implements Unbinder {
    private T target;

    View getIdentifyView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a repeat call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvLogo = null;
      target.mTvAppdescripe = null;
      target.mEtNumberphone = null;
      getIdentifyView.setOnClickListener(null);
      target.mTvGetidentify = null;
      target.mEtIndentify = null;
      nextView.setOnClickListener(null);
      target.mTvNext = null;
      target.mTvExplain = null;
    }
  }
}
