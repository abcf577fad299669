/*
 * Binds four views of IntegralDetailActivity's layout onto the target's fields. It routes clicks
 * on the back-to-mall text to the target's onClick through a debouncing listener. The returned
 * unbinder keeps that view so it can remove the listener later. Calling unbind nulls every bound
 * field, and it can run only once.
 */
package com.melretia.yida.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_norecord, "field 'mTvNorecord'");
    target.mTvNorecord = finder.castView(view, R.id.tv_norecord, "field 'mTvNorecord'");
    view = finder.findRequiredView(source, R.id.tv_backmall, "field 'mTvBackmall' and method 'onClick'");
    target.mTvBackmall = finder.castView(view, R.id.tv_backmall, "field 'mTvBackmall'");
    // The unbinder holds this view itself, so unbind can still clear its listener after the
    // target's field is set to null.
    unbinder.tvBackmallView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rc_integral, "field 'mRcIntegral'");
    target.mRcIntegral = finder.castView(view, R.id.rc_integral, "field 'mRcIntegral'");
    view = finder.findRequiredView(source, R.id.srf_integraldetail, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.srf_integraldetail, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralDetailActivity> implements Unbinder {
    private T target;

    View tvBackmallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNorecord = null;
      // Detaches the click listener, so the view no longer refers to the activity through the
      // anonymous listener.
      tvBackmallView.setOnClickListener(null);
      target.mTvBackmall = null;
      target.mRcIntegral = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
