/*
 * Binds AddressManageActivity's RecyclerView field and sends clicks on the add-address button to
 * the activity's onClick through a debouncing listener. The button has no field in the activity,
 * so InnerUnbinder keeps the only reference to it. On unbind it nulls the list field and detaches
 * the button's listener. A second unbind throws.
 */
package com.melretia.yida.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AddressManageActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.mall.AddressManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_addressmanager, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rc_addressmanager, "field 'mRecyclerView'");
    // Only the click method is bound to this id, so the description names the method and no field
    // is assigned.
    view = finder.findRequiredView(source, R.id.btn_add_newads, "method 'onClick'");
    unbinder.btnAddNewadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.mall.AddressManageActivity> implements Unbinder {
    private T target;

    View btnAddNewadsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      btnAddNewadsView.setOnClickListener(null);
    }
  }
}
