/*
 * Binds seven views of LogisticsStatusActivity's layout to the target's fields by id: the goods
 * picture, several status and express text views, and the tracking list. No listeners are set. The
 * returned unbinder sets all seven fields back to null, and it can run only once.
 */
package com.melretia.yida.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class LogisticsStatusActivity$$ViewBinder<T extends LogisticsStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can be returned once every view below is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id, and the string names the field in that
    // error. castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    target.mIvGoodpicture = finder.castView(view, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    view = finder.findRequiredView(source, R.id.tv_logisticsstatusb, "field 'mTvLogisticsstatusb'");
    target.mTvLogisticsstatusb = finder.castView(view, R.id.tv_logisticsstatusb, "field 'mTvLogisticsstatusb'");
    view = finder.findRequiredView(source, R.id.tv_logisticsstatusr, "field 'mTvLogisticsstatusr'");
    target.mTvLogisticsstatusr = finder.castView(view, R.id.tv_logisticsstatusr, "field 'mTvLogisticsstatusr'");
    view = finder.findRequiredView(source, R.id.tv_expresscompany, "field 'mTvExpresscompany'");
    target.mTvExpresscompany = finder.castView(view, R.id.tv_expresscompany, "field 'mTvExpresscompany'");
    view = finder.findRequiredView(source, R.id.tv_expressnumber, "field 'mTvExpressnumber'");
    target.mTvExpressnumber = finder.castView(view, R.id.tv_expressnumber, "field 'mTvExpressnumber'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, R.id.tv_following, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, R.id.rc_itegral, "field 'mRcItegral'");
    target.mRcItegral = finder.castView(view, R.id.rc_itegral, "field 'mRcItegral'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps only the target. No views are stored here, because no listeners were set that would need
   * removing.
   */
  protected static class InnerUnbinder<T extends LogisticsStatusActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can override it and clear its own fields as well.
     */
    protected void unbind(T target) {
      target.mIvGoodpicture = null;
      target.mTvLogisticsstatusb = null;
      target.mTvLogisticsstatusr = null;
      target.mTvExpresscompany = null;
      target.mTvExpressnumber = null;
      target.mTvFollowing = null;
      target.mRcItegral = null;
    }
  }
}
