/*
 * Binds the views of CircleHomePageMeActivity from its layout. Each required view is looked up by
 * id and cast into the matching target field, and the avatar image and publish button get click
 * listeners that forward to the activity's onClick. The returned InnerUnbinder keeps those two
 * views so unbind can detach their listeners and null every bound field, after which it drops the
 * target.
 */
package com.melretia.yida.ui.activity.circle;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CircleHomePageMeActivity$$ViewBinder<T extends CircleHomePageMeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every binding here expects the view to exist.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onClick'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    unbinder.imgIconView = view;
    // ButterKnife's debouncing listener drops repeated clicks that land in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'mTxtNickname'");
    target.mTxtNickname = finder.castView(view, R.id.txt_nickname, "field 'mTxtNickname'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab_publish, "field 'mFabPublish' and method 'onClick'");
    target.mFabPublish = finder.castView(view, R.id.fab_publish, "field 'mFabPublish'");
    unbinder.fabPublishView = view;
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

  protected static class InnerUnbinder<T extends CircleHomePageMeActivity> implements Unbinder {
    private T target;

    /**
     * These are kept only so unbind can clear the click listeners; the other bound views need no
     * listener cleanup.
     */
    View imgIconView;
    View fabPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      imgIconView.setOnClickListener(null);
      target.mImgIcon = null;

      target.mTxtNickname = null;
      target.mToolbarLayout = null;
      target.mAppBar = null;
      target.mRecyclerView = null;
      fabPublishView.setOnClickListener(null);
      target.mFabPublish = null;
    }
  }
}
