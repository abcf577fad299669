/*
 * Binds the issue detail screen's views. bind looks up each required view by id in source through
 * the Finder, casts it into the matching field on target, and gives the comment-count text and the
 * send button debounced click listeners that forward to target.onClick. The returned InnerUnbinder
 * keeps those two clickable views so unbind can clear their listeners and null every bound field.
 * unbind works once; a second call throws.
 */
package com.melretia.yida.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class IssueDetailActivity$$ViewBinder<T extends IssueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    // The description names both the field and the click method, so an error for a missing id
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.txt_comment_number, "field 'mTxtCommentNumber' and method 'onClick'");
    target.mTxtCommentNumber = finder.castView(view, R.id.txt_comment_number, "field 'mTxtCommentNumber'");
    // The view is kept on the unbinder as well as in the target field, because unbind nulls the
    // field and still needs the view to detach its listener.
    unbinder.txtCommentNumberView = view;
    // DebouncingOnClickListener passes the click to doClick, which calls target.onClick with the
    // clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_input, "field 'mEdtInput'");
    target.mEdtInput = finder.castView(view, R.id.edt_input, "field 'mEdtInput'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    unbinder.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder; bind calls it first.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IssueDetailActivity> implements Unbinder {
    private T target;

    View txtCommentNumberView;

    View btnSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes later calls hit the guard and drops the reference to the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitlebarTitle = null;
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mSwipeLayout = null;
      // Listeners are removed through the stored views before the matching fields are nulled.
      txtCommentNumberView.setOnClickListener(null);
      target.mTxtCommentNumber = null;
      target.mEdtInput = null;
      btnSendView.setOnClickListener(null);
      target.mBtnSend = null;
    }
  }
}
