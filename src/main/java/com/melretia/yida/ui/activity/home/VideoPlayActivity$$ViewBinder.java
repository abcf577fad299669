/*
 * Binds VideoPlayActivity's five views, namely the custom player, the title, the view count, the
 * time and the VideoView, to its fields and returns an Unbinder that nulls them again. bind
 * resolves each id against source and casts the view to the field's type. The InnerUnbinder holds
 * the activity until its single unbind call.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.ZViedeoPlay;

public class VideoPlayActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.VideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes binding fail at that
    // field, which is named by the quoted description.
    view = finder.findRequiredView(source, R.id.videoPlayerStandard, "field 'mVideoPlayerStandard'");
    target.mVideoPlayerStandard = finder.castView(view, R.id.videoPlayerStandard, "field 'mVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_number, "field 'mTxtNumber'");
    target.mTxtNumber = finder.castView(view, R.id.txt_number, "field 'mTxtNumber'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.VideoPlayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind throw instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVideoPlayerStandard = null;
      target.mTxtTitle = null;
      target.mTxtNumber = null;
      target.mTxtTime = null;
      target.mVideoView = null;
    }
  }
}
