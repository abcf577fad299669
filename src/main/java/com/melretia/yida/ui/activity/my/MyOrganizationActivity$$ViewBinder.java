/*
 * Wires the organization form's views into MyOrganizationActivity and later releases them. bind
 * looks up each required view by id in the source and casts it into the matching activity field.
 * For the three selector rows and the submit text, it also attaches a debouncing click listener
 * that forwards to the activity's onClick, and it records those four views on an InnerUnbinder,
 * which bind returns. Calling unbind on that object detaches the four listeners and nulls every
 * bound field; a second call throws.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.gridview.AddImageGridView;

/**
 * The type parameter accepts any subclass of the activity, so a subclass reuses this same field
 * wiring.
 */
public class MyOrganizationActivity$$ViewBinder<T extends MyOrganizationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // while it is bound, keeping a handle for removing its listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every view bound here must exist in the layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.et_unitname, "field 'mEtUnitname'");
    target.mEtUnitname = finder.castView(view, R.id.et_unitname, "field 'mEtUnitname'");
    view = finder.findRequiredView(source, R.id.et_unitaddress, "field 'mEtUnitaddress'");
    target.mEtUnitaddress = finder.castView(view, R.id.et_unitaddress, "field 'mEtUnitaddress'");
    view = finder.findRequiredView(source, R.id.et_contantname, "field 'mEtContantname'");
    target.mEtContantname = finder.castView(view, R.id.et_contantname, "field 'mEtContantname'");
    view = finder.findRequiredView(source, R.id.et_contantnumber, "field 'mEtContantnumber'");
    target.mEtContantnumber = finder.castView(view, R.id.et_contantnumber, "field 'mEtContantnumber'");
    view = finder.findRequiredView(source, R.id.et_mail, "field 'mEtMail'");
    target.mEtMail = finder.castView(view, R.id.et_mail, "field 'mEtMail'");
    view = finder.findRequiredView(source, R.id.iv_license, "field 'mIvLicense'");
    target.mIvLicense = finder.castView(view, R.id.iv_license, "field 'mIvLicense'");
    view = finder.findRequiredView(source, R.id.ll_license, "field 'mLlLicense'");
    target.mLlLicense = finder.castView(view, R.id.ll_license, "field 'mLlLicense'");
    // The description names both the field and onClick because this view is bound as a field and
    // also gets a listener; the same reference is kept on the unbinder just below.
    view = finder.findRequiredView(source, R.id.rl_repleytype, "field 'mRlRepleytype' and method 'onClick'");
    target.mRlRepleytype = finder.castView(view, R.id.rl_repleytype, "field 'mRlRepleytype'");
    unbinder.viewRlRepleytype = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches target.onClick
    // once; the activity tells the four clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unittype, "field 'mRlUnittype' and method 'onClick'");
    target.mRlUnittype = finder.castView(view, R.id.rl_unittype, "field 'mRlUnittype'");
    unbinder.viewRlUnittype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scalesize, "field 'mRlScalesize' and method 'onClick'");
    target.mRlScalesize = finder.castView(view, R.id.rl_scalesize, "field 'mRlScalesize'");
    unbinder.viewRlScalesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_offeraddress, "field 'mEtOfferaddress'");
    target.mEtOfferaddress = finder.castView(view, R.id.et_offeraddress, "field 'mEtOfferaddress'");
    // The submit text follows the same pattern: tapping it ends in the activity's onClick, which
    // validates and sends the form.
    view = finder.findRequiredView(source, R.id.tv_commitreplay, "field 'mTvCommitreplay' and method 'onClick'");
    target.mTvCommitreplay = finder.castView(view, R.id.tv_commitreplay, "field 'mTvCommitreplay'");
    unbinder.viewTvCommitreplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_replaytype, "field 'mTvReplaytype'");
    target.mTvReplaytype = finder.castView(view, R.id.tv_replaytype, "field 'mTvReplaytype'");
    view = finder.findRequiredView(source, R.id.tv_unittype, "field 'mTvUnittype'");
    target.mTvUnittype = finder.castView(view, R.id.tv_unittype, "field 'mTvUnittype'");
    view = finder.findRequiredView(source, R.id.tv_complanySize, "field 'mTvComplanySize'");
    target.mTvComplanySize = finder.castView(view, R.id.tv_complanySize, "field 'mTvComplanySize'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The caller must keep this unbinder, because it is the only holder of the four views whose
    // listeners need detaching.
    return unbinder;
  }

  /**
   * createUnbinder is protected so that a subclass binder can return an unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The four View fields are package-visible so that bind can fill them directly; they hold
   * exactly the views that received click listeners.
   */
  protected static class InnerUnbinder<T extends MyOrganizationActivity> implements Unbinder {
    private T target;

    View viewRlRepleytype;

    View viewRlUnittype;

    View viewRlScalesize;

    View viewTvCommitreplay;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that has already been released, so a repeated unbind throws
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target only after unbind(target) is what arms the guard above for any later call.
      target = null;
    }

    /**
     * This relies on bind having set all four view fields; each listener is removed before the
     * matching target field is nulled.
     */
    protected void unbind(T target) {
      target.mEtUnitname = null;
      target.mEtUnitaddress = null;
      target.mEtContantname = null;
      target.mEtContantnumber = null;
      target.mEtMail = null;
      target.mIvLicense = null;
      target.mLlLicense = null;
      viewRlRepleytype.setOnClickListener(null);
      target.mRlRepleytype = null;
      viewRlUnittype.setOnClickListener(null);
      target.mRlUnittype = null;
      viewRlScalesize.setOnClickListener(null);
      target.mRlScalesize = null;
      target.mEtOfferaddress = null;
      viewTvCommitreplay.setOnClickListener(null);
      target.mTvCommitreplay = null;
      target.mTvReplaytype = null;
      target.mTvUnittype = null;
      target.mTvComplanySize = null;
      target.mTvTitlebarTitle = null;
      target.mToolbar = null;
    }
  }
}
