/*
 * Connects MyLecturerActivity's layout to its view fields and its click handler for ButterKnife.
 * bind looks up each required view by id through the Finder, casts it to the field's type and
 * stores it on the target. For the six clickable views it also attaches a debounced listener that
 * forwards to target.onClick. The returned InnerUnbinder keeps those six views so that unbind can
 * detach their listeners and then null every bound field. bind has to run before the activity
 * reads any bound field, and each bound instance can be unbound only once.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.gridview.AddImageGridView;

/**
 * The type bound lets a subclass of the activity reuse this binder, and createUnbinder is the
 * point where such a subclass can supply its own unbinder.
 */
public class MyLecturerActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.MyLecturerActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with that id, and the quoted description names
   * the field in the error. castView checks the view against the field's declared type. One local
   * variable is reused for every lookup, so a clickable view has to be copied to the unbinder
   * before the next lookup overwrites it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.melretia.yida.ui.activity.my.MyLecturerActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'mTvReplay'");
    target.mTvReplay = finder.castView(view, R.id.tv_replay, "field 'mTvReplay'");
    view = finder.findRequiredView(source, R.id.tv_lecture, "field 'mTvLecture' and method 'onClick'");
    target.mTvLecture = finder.castView(view, R.id.tv_lecture, "field 'mTvLecture'");
    // The view is kept here because the local variable is reassigned by the next lookup, and
    // unbind needs this exact view to remove its listener.
    unbinder.lectureView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the sources apart by switching on
        // the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_organtionlecture, "field 'mTvOrgantionlecture' and method 'onClick'");
    target.mTvOrgantionlecture = finder.castView(view, R.id.tv_organtionlecture, "field 'mTvOrgantionlecture'");
    unbinder.organtionLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_contantnumber, "field 'mEtContantnumber'");
    target.mEtContantnumber = finder.castView(view, R.id.et_contantnumber, "field 'mEtContantnumber'");
    view = finder.findRequiredView(source, R.id.et_contantmail, "field 'mEtContantmail'");
    target.mEtContantmail = finder.castView(view, R.id.et_contantmail, "field 'mEtContantmail'");
    view = finder.findRequiredView(source, R.id.et_offeraddress, "field 'mEtOfferaddress'");
    target.mEtOfferaddress = finder.castView(view, R.id.et_offeraddress, "field 'mEtOfferaddress'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'mEtIdcard'");
    target.mEtIdcard = finder.castView(view, R.id.et_idcard, "field 'mEtIdcard'");
    view = finder.findRequiredView(source, R.id.iv_idcardfrontage, "field 'mIvIdcardfrontage'");
    target.mIvIdcardfrontage = finder.castView(view, R.id.iv_idcardfrontage, "field 'mIvIdcardfrontage'");
    view = finder.findRequiredView(source, R.id.iv_iccardinverse, "field 'mIvIccardinverse'");
    target.mIvIccardinverse = finder.castView(view, R.id.iv_iccardinverse, "field 'mIvIccardinverse'");
    view = finder.findRequiredView(source, R.id.txt_explain, "field 'mTxtExplain'");
    target.mTxtExplain = finder.castView(view, R.id.txt_explain, "field 'mTxtExplain'");
    view = finder.findRequiredView(source, R.id.ib_trainingindustry, "field 'mIbTrainingindustry'");
    target.mIbTrainingindustry = finder.castView(view, R.id.ib_trainingindustry, "field 'mIbTrainingindustry'");
    // The whole rl_ row is the click target, not the ib_ arrow image inside it, so a tap anywhere
    // on the row toggles that section.
    view = finder.findRequiredView(source, R.id.rl_trainingindustry, "field 'mRlTrainingindustry' and method 'onClick'");
    target.mRlTrainingindustry = finder.castView(view, R.id.rl_trainingindustry, "field 'mRlTrainingindustry'");
    unbinder.trainingIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ag_trainingindustry, "field 'mAgTrainingindustry'");
    target.mAgTrainingindustry = finder.castView(view, R.id.ag_trainingindustry, "field 'mAgTrainingindustry'");
    view = finder.findRequiredView(source, R.id.txt_explain1, "field 'mTxtExplain1'");
    target.mTxtExplain1 = finder.castView(view, R.id.txt_explain1, "field 'mTxtExplain1'");
    view = finder.findRequiredView(source, R.id.ib_authentication, "field 'mIbAuthentication'");
    target.mIbAuthentication = finder.castView(view, R.id.ib_authentication, "field 'mIbAuthentication'");
    view = finder.findRequiredView(source, R.id.rl_authentication, "field 'mRlAuthentication' and method 'onClick'");
    target.mRlAuthentication = finder.castView(view, R.id.rl_authentication, "field 'mRlAuthentication'");
    unbinder.authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ag_authentication, "field 'mAgAuthentication'");
    target.mAgAuthentication = finder.castView(view, R.id.ag_authentication, "field 'mAgAuthentication'");
    view = finder.findRequiredView(source, R.id.txt_explain2, "field 'mTxtExplain2'");
    target.mTxtExplain2 = finder.castView(view, R.id.txt_explain2, "field 'mTxtExplain2'");
    view = finder.findRequiredView(source, R.id.ib_companytrain, "field 'mIbCompanytrain'");
    target.mIbCompanytrain = finder.castView(view, R.id.ib_companytrain, "field 'mIbCompanytrain'");
    view = finder.findRequiredView(source, R.id.rl_companytrain, "field 'mRlCompanytrain' and method 'onClick'");
    target.mRlCompanytrain = finder.castView(view, R.id.rl_companytrain, "field 'mRlCompanytrain'");
    unbinder.companyTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_companytrain, "field 'mRgCompanytrain'");
    target.mRgCompanytrain = finder.castView(view, R.id.rg_companytrain, "field 'mRgCompanytrain'");
    view = finder.findRequiredView(source, R.id.ll_organization, "field 'mLlOrganization'");
    target.mLlOrganization = finder.castView(view, R.id.ll_organization, "field 'mLlOrganization'");
    // The submit view is the last clickable binding, and it shares onClick with the five clickable
    // views above.
    view = finder.findRequiredView(source, R.id.tv_commitreplay, "field 'mTvCommitreplay' and method 'onClick'");
    target.mTvCommitreplay = finder.castView(view, R.id.tv_commitreplay, "field 'mTvCommitreplay'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_organzation, "field 'mLlOrganzation'");
    target.mLlOrganzation = finder.castView(view, R.id.ll_organzation, "field 'mLlOrganzation'");
    // The caller keeps this unbinder, because it is the only holder of the six clickable views
    // needed to undo the listeners.
    return unbinder;
  }

  /**
   * Subclasses can override this hook so that bind returns an unbinder that also clears their own
   * fields.
   */
  protected com.melretia.yida.ui.activity.my.MyLecturerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new com.melretia.yida.ui.activity.my.MyLecturerActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six views that received listeners. The target reference doubles as
   * the "still bound" marker.
   */
  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.MyLecturerActivity> implements Unbinder {
    private T target;

    /**
     * The fields are package-visible so that bind, in the enclosing class, can fill them directly
     * while binding.
     */
    View lectureView;

    View organtionLectureView;

    View trainingIndustryView;

    View authenticationView;

    View companyTrainView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final, so a second call always hits the null check, because the first call clears
     * target after delegating to unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached through the view stored on the unbinder, not through the target's
     * field, and the target's fields are nulled afterwards. The six stored view references stay
     * set on this object.
     */
    protected void unbind(T target) {
      target.mTvReplay = null;
      lectureView.setOnClickListener(null);
      target.mTvLecture = null;
      organtionLectureView.setOnClickListener(null);
      target.mTvOrgantionlecture = null;
      target.mEtName = null;
      target.mEtContantnumber = null;
      target.mEtContantmail = null;
      target.mEtOfferaddress = null;
      target.mEtIdcard = null;
      target.mIvIdcardfrontage = null;
      target.mIvIccardinverse = null;
      target.mTxtExplain = null;
      target.mIbTrainingindustry = null;
      trainingIndustryView.setOnClickListener(null);
      target.mRlTrainingindustry = null;
      target.mAgTrainingindustry = null;
      target.mTxtExplain1 = null;
      target.mIbAuthentication = null;
      authenticationView.setOnClickListener(null);
      target.mRlAuthentication = null;
      target.mAgAuthentication = null;
      target.mTxtExplain2 = null;
      target.mIbCompanytrain = null;
      companyTrainView.setOnClickListener(null);
      target.mRlCompanytrain = null;
      target.mRgCompanytrain = null;
      target.mLlOrganization = null;
      commitView.setOnClickListener(null);
      target.mTvCommitreplay = null;
      target.mTvTitlebarTitle = null;
      target.mToolbar = null;
      target.mLlOrganzation = null;
    }
  }
}
