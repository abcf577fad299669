/*
 * Binds the three views that PublishCircleActivity declares with @BindView, namely the content
 * editor, the remaining-length hint and the image grid, to the target's fields. It returns an
 * Unbinder that clears them once.
 */
package com.melretia.yida.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.gridview.AddImageGridView;

public class PublishCircleActivity$$ViewBinder<T extends PublishCircleActivity> implements ViewBinder<T> {

  /**
   * Each id is looked up as a required view and cast to its field type, so a layout without one of
   * these ids fails during binding.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_publish_content, "field 'mEdtPublishContent'");
    target.mEdtPublishContent = finder.castView(view, R.id.edt_publish_content, "field 'mEdtPublishContent'");
    view = finder.findRequiredView(source, R.id.txt_hint, "field 'mTxtHint'");
    target.mTxtHint = finder.castView(view, R.id.txt_hint, "field 'mTxtHint'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublishCircleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null after the first call cleared the three
     * fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEdtPublishContent = null;
      target.mTxtHint = null;
      target.mGridView = null;
    }
  }
}
