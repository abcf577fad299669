/*
 * Binds the detail screen's views for MallDetailActivity: bind looks up each id as a required
 * view, casts it and stores it in the matching field of the target. For the exchange button and
 * the points-explanation icon it also installs a DebouncingOnClickListener that forwards taps to
 * target.onClick. The returned InnerUnbinder keeps the target and those two clickable views, so
 * unbind can later detach the listeners and null every bound field. Unbind may run only once per
 * bind, and a second call throws.
 */
package com.melretia.yida.ui.activity.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MallDetailActivity$$ViewBinder<T extends MallDetailActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any view is bound so the clickable views can be stored on it as they are
    // found; createUnbinder is protected so a subclass binder can supply its own unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    target.mIvGoodpicture = finder.castView(view, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    view = finder.findRequiredView(source, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    target.mTvGooddescripe = finder.castView(view, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    view = finder.findRequiredView(source, R.id.iv_integral, "field 'mIvIntegral'");
    target.mIvIntegral = finder.castView(view, R.id.iv_integral, "field 'mIvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_left_integral_num, "field 'mTvLeftIntegralNum'");
    target.mTvLeftIntegralNum = finder.castView(view, R.id.tv_left_integral_num, "field 'mTvLeftIntegralNum'");
    view = finder.findRequiredView(source, R.id.tv_left_stock, "field 'mTvLeftStock'");
    target.mTvLeftStock = finder.castView(view, R.id.tv_left_stock, "field 'mTvLeftStock'");
    view = finder.findRequiredView(source, R.id.web_exchange, "field 'mWebExchange'");
    target.mWebExchange = finder.castView(view, R.id.web_exchange, "field 'mWebExchange'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange' and method 'onClick'");
    target.mTvExchange = finder.castView(view, R.id.tv_exchange, "field 'mTvExchange'");
    // Kept on the unbinder because unbind needs the view itself to remove this listener.
    unbinder.viewExchange = view;
    // Both clickable views forward to the one onClick method, which tells them apart by view id;
    // the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_integralexplain, "field 'mIvIntegralexplain' and method 'onClick'");
    target.mIvIntegralexplain = finder.castView(view, R.id.iv_integralexplain, "field 'mIvIntegralexplain'");
    unbinder.viewIntegralExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MallDetailActivity> implements Unbinder {
    private T target;

    View viewExchange;

    View viewIntegralExplain;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the click listeners as well as nulling the fields, because each anonymous listener
     * holds the target and would otherwise keep the activity reachable from the views.
     */
    protected void unbind(T target) {
      target.mIvGoodpicture = null;
      target.mTvGooddescripe = null;
      target.mIvIntegral = null;
      target.mTvLeftIntegralNum = null;
      target.mTvLeftStock = null;
      target.mWebExchange = null;
      viewExchange.setOnClickListener(null);
      target.mTvExchange = null;
      viewIntegralExplain.setOnClickListener(null);
      target.mIvIntegralexplain = null;
    }
  }
}
