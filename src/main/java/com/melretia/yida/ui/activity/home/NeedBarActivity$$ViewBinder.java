/*
 * Wires NeedBarActivity's views and clicks. bind finds each required view by id and stores the
 * recycler, the back-to-top button and the swipe layout on the target. It attaches a debouncing
 * click listener to the back-to-top button and to the three sort and filter texts, and each
 * listener forwards to target.onClick. The unbinder keeps those four views so that unbind can
 * remove their listeners and null the target's fields. A second unbind throws, since the target is
 * cleared after the first.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class NeedBarActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.NeedBarActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
		target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
		// The view is kept on the unbinder because the target's field is nulled during unbind, yet
		// its listener still has to be removed.
		unbinder.fabBacktopView = view;
		((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View p) {
				target.onClick(p);
			}
		});
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
		target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
		// Each text view is looked up here for its click listener and again below for the
		// mTextViews list.
		view = finder.findRequiredView(source, R.id.txt_publish_time, "method 'onClick'");
		unbinder.publishTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View p) {
				target.onClick(p);
			}
		});
		view = finder.findRequiredView(source, R.id.txt_look_number, "method 'onClick'");
		unbinder.lookNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View p) {
				target.onClick(p);
			}
		});
		view = finder.findRequiredView(source, R.id.txt_need_type, "method 'onClick'");
		unbinder.needTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View p) {
				target.onClick(p);
			}
		});
		// The list order is publish time, look number, need type. NeedBarActivity.onClick reads
		// indexes 0, 1 and 2 in that order, so changing the order here changes which text onClick
		// passes to UiUtils.setTextColor.
		target.mTextViews = Utils.listOf(
				finder.<TextView>findRequiredView(source, R.id.txt_publish_time, "field 'mTextViews'"), 
				finder.<TextView>findRequiredView(source, R.id.txt_look_number, "field 'mTextViews'"), 
				finder.<TextView>findRequiredView(source, R.id.txt_need_type, "field 'mTextViews'"));
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.NeedBarActivity> implements Unbinder {
		private T target;

		View fabBacktopView;
		View publishTimeView;
		View lookNumberView;
		View needTypeView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mRecyclerView = null;
			// Clearing the listeners means these views no longer reach the target through the
			// forwarding anonymous listeners.
			fabBacktopView.setOnClickListener(null);
			target.mFabBacktop = null;
			target.mSwipeLayout = null;
			publishTimeView.setOnClickListener(null);
			lookNumberView.setOnClickListener(null);
			needTypeView.setOnClickListener(null);
			target.mTextViews = null;
		}
	}
}
