/*
 * Binds GoEvaluteActivity's views for ButterKnife. bind finds each required view by its resource
 * id in source, casts it and stores it in the matching field of target. It also routes clicks on
 * the publish button to target.onClick through a debouncing listener. The InnerUnbinder it returns
 * keeps the publish button view, and one unbind call nulls every bound field and removes that
 * listener; a second call throws IllegalStateException.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.gridview.AddImageGridView;

public class GoEvaluteActivity$$ViewBinder<T extends GoEvaluteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the publish button can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> inner = createUnbinder(target);

    View view;
    // findRequiredView fails with this description when the id is not in the layout, so every view
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    target.mIvGoodpicture = finder.castView(view, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rc_picture, "field 'mRcPicture'");
    target.mRcPicture = finder.castView(view, R.id.rc_picture, "field 'mRcPicture'");
    view = finder.findRequiredView(source, R.id.rb_attitudeteach, "field 'mRbAttitudeteach'");
    target.mRbAttitudeteach = finder.castView(view, R.id.rb_attitudeteach, "field 'mRbAttitudeteach'");
    view = finder.findRequiredView(source, R.id.rb_status, "field 'mRbStatus'");
    target.mRbStatus = finder.castView(view, R.id.rb_status, "field 'mRbStatus'");
    view = finder.findRequiredView(source, R.id.rb_profession, "field 'mRbProfession'");
    target.mRbProfession = finder.castView(view, R.id.rb_profession, "field 'mRbProfession'");
    view = finder.findRequiredView(source, R.id.rb_weight, "field 'mRbWeight'");
    target.mRbWeight = finder.castView(view, R.id.rb_weight, "field 'mRbWeight'");
    view = finder.findRequiredView(source, R.id.rb_application, "field 'mRbApplication'");
    target.mRbApplication = finder.castView(view, R.id.rb_application, "field 'mRbApplication'");
    view = finder.findRequiredView(source, R.id.rb_tally, "field 'mRbTally'");
    target.mRbTally = finder.castView(view, R.id.rb_tally, "field 'mRbTally'");
    view = finder.findRequiredView(source, R.id.rb_attitude, "field 'mRbAttitude'");
    target.mRbAttitude = finder.castView(view, R.id.rb_attitude, "field 'mRbAttitude'");
    // The description names both the field and onClick, so a missing button reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.btn_publishevalute, "field 'mBtnPublishevalute' and method 'onClick'");
    target.mBtnPublishevalute = finder.castView(view, R.id.btn_publishevalute, "field 'mBtnPublishevalute'");
    // The raw view is kept on the unbinder so unbind can detach its listener without going through
    // the target's field.
    inner.publishView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so rapid taps on publish do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return inner;
  }

  /**
   * This is a protected hook, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoEvaluteActivity> implements Unbinder {
    private T target;

    View publishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call fails here instead of touching
      // the activity's fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvGoodpicture = null;
      target.mEtContent = null;
      target.mRcPicture = null;
      target.mRbAttitudeteach = null;
      target.mRbStatus = null;
      target.mRbProfession = null;
      target.mRbWeight = null;
      target.mRbApplication = null;
      target.mRbTally = null;
      target.mRbAttitude = null;
      // The listener is removed from the kept view so the button no longer calls back into the
      // activity after unbinding.
      publishView.setOnClickListener(null);
      target.mBtnPublishevalute = null;
    }
  }
}
