/*
 * Binds the views of WareDetailActivity's layout to its fields and sends their clicks to the
 * activity's one onClick method. bind looks up each required id in source and casts it to the
 * field type. For each clickable id it also attaches a debouncing listener and records that view
 * in an InnerUnbinder. The unbinder is returned to the caller and later undoes this work: unbind
 * clears every listener through the recorded views, nulls every bound field, and may run only
 * once.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.BannerLayout;
import com.melretia.yida.widget.ShieldSlideScrollview;

public class WareDetailActivity$$ViewBinder<T extends WareDetailActivity> implements ViewBinder<T> {
  /**
   * Steps through the layout ids in a fixed order. Any id missing from source makes
   * findRequiredView fail at once, so the target is never left partly bound, and every field is
   * non-null after a successful return.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.<BannerLayout>castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.<TextView>castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'mTxtAddress'");
    target.mTxtAddress = finder.<TextView>castView(view, R.id.txt_address, "field 'mTxtAddress'");
    view = finder.findRequiredView(source, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    target.mTxtYidaPrice = finder.<TextView>castView(view, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    view = finder.findRequiredView(source, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    target.mTxtBazaarPrice = finder.<TextView>castView(view, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.<FrameLayout>castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.fab_file_down, "field 'mFabFileDown' and method 'onClick'");
    target.mFabFileDown = finder.<FloatingActionButton>castView(view, R.id.fab_file_down, "field 'mFabFileDown'");
    // Kept so unbind can remove the listener set just below, because unbind nulls the target's
    // field and cannot use it.
    unbinder.fabFileDownView = view;
    // Each clickable id gets its own listener, but all of them call the same target.onClick, which
    // tells them apart by view id. The anonymous class holds target, which is why unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.<FloatingActionButton>castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_add_shopping_cart, "field 'mTxtAddShoppingCart' and method 'onClick'");
    target.mTxtAddShoppingCart = finder.<TextView>castView(view, R.id.txt_add_shopping_cart, "field 'mTxtAddShoppingCart'");
    unbinder.addShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_buy_immediately, "field 'mTxtBuyImmediately' and method 'onClick'");
    target.mTxtBuyImmediately = finder.<TextView>castView(view, R.id.txt_buy_immediately, "field 'mTxtBuyImmediately'");
    unbinder.buyImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.<ShieldSlideScrollview>castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    // Plain View fields need no cast, so the found view is assigned directly.
    target.mLineTop = view;
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mLineBottom = view;
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltContent'");
    target.mRltContent = finder.<RelativeLayout>castView(view, R.id.rlt_content, "field 'mRltContent'");
    // These three tabs have no field of their own, only a click binding. They are looked up again
    // below to build the mTextViews list.
    view = finder.findRequiredView(source, R.id.txt_detailed, "method 'onClick'");
    unbinder.txtDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_comment, "method 'onClick'");
    unbinder.txtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record, "method 'onClick'");
    unbinder.txtRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is detailed, comment, record. The activity indexes this list with 0, 1 and 2,
    // matching its fragment list, so reordering it here changes which tab gets highlighted.
    target.mTextViews = Utils.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.txt_detailed, "field 'mTextViews'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.txt_comment, "field 'mTextViews'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.txt_record, "field 'mTextViews'"));
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype and extend what unbind
   * clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, so teardown does not depend
   * on the target fields it nulls.
   */
  protected static class InnerUnbinder<T extends WareDetailActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind, in the enclosing class, can set it directly.
     */
    View fabFileDownView;

    View fabBacktopView;

    View addShoppingCartView;

    View buyImmediatelyView;

    View txtDetailedView;

    View txtCommentView;

    View txtRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target also serves as the bound flag: once it is null, a second unbind throws instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its matching field is nulled. mTextViews holds the same
     * three tab views whose listeners are cleared through txtDetailedView, txtCommentView and
     * txtRecordView.
     */
    protected void unbind(T target) {
      target.mBanner = null;
      target.mTxtTitle = null;
      target.mTxtAddress = null;
      target.mTxtYidaPrice = null;
      target.mTxtBazaarPrice = null;
      target.mFrameLayout = null;
      fabFileDownView.setOnClickListener(null);
      target.mFabFileDown = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      addShoppingCartView.setOnClickListener(null);
      target.mTxtAddShoppingCart = null;
      buyImmediatelyView.setOnClickListener(null);
      target.mTxtBuyImmediately = null;
      target.mScrollView = null;
      target.mLineTop = null;
      target.mLineBottom = null;
      target.mRltContent = null;
      txtDetailedView.setOnClickListener(null);
      txtCommentView.setOnClickListener(null);
      txtRecordView.setOnClickListener(null);
      target.mTextViews = null;
    }
  }
}
