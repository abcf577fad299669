/*
 * Binds LeaveMsgActivity's message list for ButterKnife. bind finds the required lv_message view
 * in source, casts it into mLvMessage and returns an InnerUnbinder. unbind nulls that field, and a
 * second call throws IllegalStateException because the stored target is already cleared.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class LeaveMsgActivity$$ViewBinder<T extends LeaveMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);

    View view;
    // findRequiredView fails with this field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'mLvMessage'");
    target.mLvMessage = finder.castView(view, R.id.lv_message, "field 'mLvMessage'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaveMsgActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvMessage = null;
    }
  }
}
