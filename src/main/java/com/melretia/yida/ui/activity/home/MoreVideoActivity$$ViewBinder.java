/*
 * Wires MoreVideoActivity's views to its fields. bind looks up the recycler view, the swipe layout
 * and the back-to-top button in the source by id, casts each one to its field's type and stores it
 * on the target, then returns an unbinder that holds the target. Calling unbind nulls the same
 * three fields, and a second call throws because the target reference is cleared after the first.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MoreVideoActivity$$ViewBinder<T extends MoreVideoActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The quoted text only names the field in the error that Finder raises when the id is
		// missing from the source.
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
		target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
		view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop'");
		target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.MoreVideoActivity> implements Unbinder {
		private T target;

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
			target.mSwipeLayout = null;
			target.mFabBacktop = null;
		}
	}
}
