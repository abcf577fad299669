/*
 * Connects RankingFilterFragment to its inflated layout. bind looks up each required view in
 * source and stores it in the fragment's field or its three-element lists. It routes clicks on two
 * arrows and on the reset and confirm texts to the fragment's onClick through debouncing
 * listeners. The returned InnerUnbinder keeps the clicked views so that unbind can detach their
 * listeners and null the fragment's fields, and it may run only once.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class RankingFilterFragment$$ViewBinder<T extends RankingFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as its listener
    // is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    // img_arrow_trade is looked up here for its click and again below as the first entry of
    // mArrowViews, so one view serves both roles.
    view = finder.findRequiredView(source, R.id.img_arrow_trade, "method 'onClick'");
    unbinder.imgArrowTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_upor, "method 'onClick'");
    unbinder.imgArrowUporView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset, "method 'onClick'");
    unbinder.txtResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    unbinder.txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id order here fixes each list's order. The fragment reads these lists by index 0, 1 and
    // 2 and pairs entries of equal index across the three lists, so all three must stay aligned.
    target.mRecyclerViews = Utils.listOf(
        finder.<RecyclerView>findRequiredView(source, R.id.tradeRecyclerView, "field 'mRecyclerViews'"), 
        finder.<RecyclerView>findRequiredView(source, R.id.timeRecyclerView, "field 'mRecyclerViews'"), 
        finder.<RecyclerView>findRequiredView(source, R.id.uporRecyclerView, "field 'mRecyclerViews'"));
    target.mTextViews = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.txt_filter_trade, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_filter_type, "field 'mTextViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_filter_upor, "field 'mTextViews'"));
    target.mArrowViews = Utils.listOf(
        finder.<ImageButton>findRequiredView(source, R.id.img_arrow_trade, "field 'mArrowViews'"), 
        finder.<ImageButton>findRequiredView(source, R.id.img_arrow_time, "field 'mArrowViews'"), 
        finder.<ImageButton>findRequiredView(source, R.id.img_arrow_upor, "field 'mArrowViews'"));
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RankingFilterFragment> implements Unbinder {
    private T target;

    View imgArrowTradeView;

    View imgArrowUporView;

    View txtResetView;

    View txtConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only what bind set: the single field, the four click listeners and the three lists.
     */
    protected void unbind(T target) {
      target.mLltContent = null;

      imgArrowTradeView.setOnClickListener(null);

      imgArrowUporView.setOnClickListener(null);

      txtResetView.setOnClickListener(null);

      txtConfirmView.setOnClickListener(null);

      target.mRecyclerViews = null;
      target.mTextViews = null;
      target.mArrowViews = null;
    }
  }
}
