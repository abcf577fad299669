/*
 * Wires the filter fragment to its inflated layout: bind looks up each required view by id, stores
 * the content container and two ordered view lists on the fragment, and routes clicks from six
 * views to the fragment's single onClick. The returned InnerUnbinder keeps the clickable views so
 * unbind can later drop their listeners and clear the fragment's fields, after which a second
 * unbind call fails.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class OrganizeBarFilterFragment$$ViewBinder<T extends OrganizeBarFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description text when the id is missing from the
    // layout, so a renamed id surfaces here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    view = finder.findRequiredView(source, R.id.img_arrow_institution_type, "method 'onClick'");
    // Kept on the unbinder because unbind must reach this view again to remove its listener, and
    // the fragment holds no field for it.
    unbinder.arrowTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; every click handler here passes the
    // clicked view on, and the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_institution_obode, "method 'onClick'");
    unbinder.arrowObodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_good_field, "method 'onClick'");
    unbinder.arrowFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_industry, "method 'onClick'");
    unbinder.arrowIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset, "method 'onClick'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id order fixes list indices: 0 type, 1 obode, 2 field, 3 industry. The fragment indexes
    // both lists by these positions, so the two arrays must stay aligned.
    target.mTextViews = Utils.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.txt_institution_type, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_institution_obode, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_good_field, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_industry, "field 'mTextViews'")});
    target.mRecyclerViews = Utils.listOf(new RecyclerView[]{
        (RecyclerView) finder.findRequiredView(source, R.id.timeRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.obodeRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.fieldRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.industryRecyclerView, "field 'mRecyclerViews'")});
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own unbinder holding extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six click views for the lifetime of one binding.
   */
  protected static class InnerUnbinder<T extends OrganizeBarFilterFragment> implements Unbinder {
    private T target;

    View arrowTypeView;

    View arrowObodeView;

    View arrowFieldView;

    View arrowIndustryView;

    View resetView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call is detected here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields and listeners in the same set bind assigned them, leaving the fragment's view
     * references null after teardown.
     */
    protected void unbind(T target) {
      target.mLltContent = null;
      arrowTypeView.setOnClickListener(null);
      arrowObodeView.setOnClickListener(null);
      arrowFieldView.setOnClickListener(null);
      arrowIndustryView.setOnClickListener(null);
      resetView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      target.mTextViews = null;
      target.mRecyclerViews = null;
    }
  }
}
