/*
 * Connects two views of the order screen's layout to the activity's fields and clears them again.
 * bind looks up the recycler view and the swipe-refresh layout by id, casts them into the target's
 * fields and returns an unbinder that holds the target. That unbinder's unbind nulls both fields
 * and drops the target.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is the description ButterKnife uses in the error raised when the
        // id is absent from the layout.
        view = finder.findRequiredView(source, R.id.rc_orderlist, "field 'mRcOrderlist'");
        target.mRcOrderlist = finder.castView(view, R.id.rc_orderlist, "field 'mRcOrderlist'");
        view = finder.findRequiredView(source, R.id.sfl_orderlist, "field 'mSflOrderlist'");
        target.mSflOrderlist = finder.castView(view, R.id.sfl_orderlist, "field 'mSflOrderlist'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first one sets target to null after
            // clearing the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRcOrderlist = null;
            target.mSflOrderlist = null;
        }
    }
}
