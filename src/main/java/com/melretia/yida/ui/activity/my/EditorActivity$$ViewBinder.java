package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.gridview.AddImageGridView;

public class EditorActivity$$ViewBinder<T extends EditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_replytype, "field 'mTvReplytype'");
    target.mTvReplytype = finder.castView(view, R.id.tv_replytype, "field 'mTvReplytype'");
    view = finder.findRequiredView(source, R.id.ll_replytype, "field 'mLlReplytype' and method 'onClick'");
    target.mLlReplytype = finder.castView(view, R.id.ll_replytype, "field 'mLlReplytype'");
    // Kept so unbind can remove the click listener from this view.
    unbinder.llReplytypeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_poster, "field 'mAddPoster'");
    target.mAddPoster = finder.castView(view, R.id.add_poster, "field 'mAddPoster'");
    view = finder.findRequiredView(source, R.id.et_titlecontent, "field 'mEtTitlecontent'");
    target.mEtTitlecontent = finder.castView(view, R.id.et_titlecontent, "field 'mEtTitlecontent'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rc_contentpicture, "field 'mRcContentpicture'");
    target.mRcContentpicture = finder.castView(view, R.id.rc_contentpicture, "field 'mRcContentpicture'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditorActivity> implements Unbinder {
    private T target;

    View llReplytypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed only once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvReplytype = null;

      // The listener is cleared so the view keeps no reference back to the activity after
      // unbinding.
      llReplytypeView.setOnClickListener(null);
      target.mLlReplytype = null;

      target.mAddPoster = null;
      target.mEtTitlecontent = null;
      target.mEtContent = null;
      target.mRcContentpicture = null;
    }
  }
}
