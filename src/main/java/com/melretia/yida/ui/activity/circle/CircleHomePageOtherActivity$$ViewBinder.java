/*
 * Binds the four views that CircleHomePageOtherActivity declares with @BindView to the target's
 * fields, and returns an Unbinder that later clears them. Each view is looked up by its resource
 * id and cast to the field's type. The Unbinder holds the target until unbind is called once.
 */
package com.melretia.yida.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CircleHomePageOtherActivity$$ViewBinder<T extends CircleHomePageOtherActivity> implements ViewBinder<T> {

  /**
   * Runs each findRequiredView and castView pair in turn, so a layout missing one of these ids
   * fails here. The description string names the field in that error. The returned unbinder is
   * created first so it shares the same target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_online_message, "field 'mBtnOnlineMessage'");
    target.mBtnOnlineMessage = finder.castView(view, R.id.btn_online_message, "field 'mBtnOnlineMessage'");
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLlltContent'");
    target.mLlltContent = finder.castView(view, R.id.llt_content, "field 'mLlltContent'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleHomePageOtherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the four fields through unbind(T) and then drops the target, so a second call finds
     * target null and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mBtnOnlineMessage = null;
      target.mLlltContent = null;
      target.mSwipeLayout = null;
    }
  }
}
