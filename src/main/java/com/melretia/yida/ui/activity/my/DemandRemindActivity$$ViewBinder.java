/*
 * Binds the reminder screen's list and its swipe-refresh wrapper into the activity's fields and
 * returns an unbinder that nulls both. bind resolves each id as a required view, then casts it to
 * the field type before assigning it. The unbinder keeps the target until its first unbind. After
 * that call it drops the reference, and any repeated call is rejected.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class DemandRemindActivity$$ViewBinder<T extends DemandRemindActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.rv_amandremind, "field 'mRvAmandremind'");
        // castView converts the found view to the field's declared type, here the RecyclerView.
        target.mRvAmandremind = finder.castView(view, R.id.rv_amandremind, "field 'mRvAmandremind'");
        view = finder.findRequiredView(source, R.id.srl_amandremind, "field 'mSrlAmandremind'");
        target.mSrlAmandremind = finder.castView(view, R.id.srl_amandremind, "field 'mSrlAmandremind'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DemandRemindActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Both fields are nulled so the activity keeps no view references after unbinding.
         */
        protected void unbind(T target) {
            target.mRvAmandremind = null;
            target.mSrlAmandremind = null;
        }
    }
}
