/*
 * Connects the filter fragment's title texts, arrow buttons, four option grids, price fields and
 * reset and confirm buttons to its fields, and routes clicks to its onClick. bind looks up each
 * id, then casts and stores the view. For the five clickable views it also keeps the view in the
 * unbinder and attaches a debouncing listener that calls target.onClick. unbind later removes
 * those listeners and nulls every field, and it may run only once per binding.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CourseFilterFragment$$ViewBinder<T extends CourseFilterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.txt_type_territory, "field 'mTxtTypeTerritory'");
        target.mTxtTypeTerritory = finder.castView(view, R.id.txt_type_territory, "field 'mTxtTypeTerritory'");
        // This arrow also gets a click listener, so its lookup text names both the field and the
        // onClick method.
        view = finder.findRequiredView(source, R.id.img_arrow_territory, "field 'mImgArrowTerritory' and method 'onClick'");
        target.mImgArrowTerritory = finder.castView(view, R.id.img_arrow_territory, "field 'mImgArrowTerritory'");
        // Stored here so unbind can detach the listener from the view itself, without going
        // through the target's field.
        unbinder.imgArrowTerritoryView = view;
        // Butter Knife's debouncing listener ignores further clicks on any such listener until its
        // re-enable step has run on the main thread, so a quick double tap reaches onClick once;
        // the clicked view is passed on, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.terRecyclerView, "field 'mTerRecyclerView'");
        target.mTerRecyclerView = finder.castView(view, R.id.terRecyclerView, "field 'mTerRecyclerView'");
        view = finder.findRequiredView(source, R.id.txt_reset, "field 'mTxtReset' and method 'onClick'");
        target.mTxtReset = finder.castView(view, R.id.txt_reset, "field 'mTxtReset'");
        unbinder.txtResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onClick'");
        target.mTxtConfirm = finder.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'");
        unbinder.txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_type_object, "field 'mTxtTypeObject'");
        target.mTxtTypeObject = finder.castView(view, R.id.txt_type_object, "field 'mTxtTypeObject'");
        view = finder.findRequiredView(source, R.id.img_arrow_object, "field 'mImgArrowObject' and method 'onClick'");
        target.mImgArrowObject = finder.castView(view, R.id.img_arrow_object, "field 'mImgArrowObject'");
        unbinder.imgArrowObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.objRecyclerView, "field 'mObjRecyclerView'");
        target.mObjRecyclerView = finder.castView(view, R.id.objRecyclerView, "field 'mObjRecyclerView'");
        view = finder.findRequiredView(source, R.id.txt_type_course, "field 'mTxtTypeCourse'");
        target.mTxtTypeCourse = finder.castView(view, R.id.txt_type_course, "field 'mTxtTypeCourse'");
        // The time arrow id fills mImgArrowType and the time grid below fills mTypeRecyclerView;
        // pairing is by id, not by name.
        view = finder.findRequiredView(source, R.id.img_arrow_time, "field 'mImgArrowType' and method 'onClick'");
        target.mImgArrowType = finder.castView(view, R.id.img_arrow_time, "field 'mImgArrowType'");
        unbinder.imgArrowTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timeRecyclerView, "field 'mTypeRecyclerView'");
        target.mTypeRecyclerView = finder.castView(view, R.id.timeRecyclerView, "field 'mTypeRecyclerView'");
        view = finder.findRequiredView(source, R.id.txt_type_isCopyrightCourse, "field 'mTxtTypeIsCp'");
        target.mTxtTypeIsCp = finder.castView(view, R.id.txt_type_isCopyrightCourse, "field 'mTxtTypeIsCp'");
        view = finder.findRequiredView(source, R.id.isRecyclerView, "field 'mIsRecyclerView'");
        target.mIsRecyclerView = finder.castView(view, R.id.isRecyclerView, "field 'mIsRecyclerView'");
        view = finder.findRequiredView(source, R.id.edt_min_price, "field 'mEdtMinPrice'");
        target.mEdtMinPrice = finder.castView(view, R.id.edt_min_price, "field 'mEdtMinPrice'");
        view = finder.findRequiredView(source, R.id.edt_max_price, "field 'mEdtMaxPrice'");
        target.mEdtMaxPrice = finder.castView(view, R.id.edt_max_price, "field 'mEdtMaxPrice'");
        // A missing id or a view of the wrong type throws at its own lookup, so returning means
        // every field is set.
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the five clickable views from one bind call until unbind releases them.
     */
    protected static class InnerUnbinder<T extends CourseFilterFragment> implements Unbinder {
        private T target;

        View imgArrowTerritoryView;

        View txtResetView;

        View txtConfirmView;

        View imgArrowObjectView;

        View imgArrowTimeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws, so each binding is released once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Called by unbind with the still-set target; clears fields in bind order and detaches
         * each listener before nulling the matching field.
         */
        protected void unbind(T target) {
            target.mTxtTypeTerritory = null;
            // Removing the listener drops the view's reference to the anonymous listener, which
            // holds the target fragment.
            imgArrowTerritoryView.setOnClickListener(null);
            target.mImgArrowTerritory = null;
            target.mTerRecyclerView = null;
            txtResetView.setOnClickListener(null);
            target.mTxtReset = null;
            txtConfirmView.setOnClickListener(null);
            target.mTxtConfirm = null;
            target.mTxtTypeObject = null;
            imgArrowObjectView.setOnClickListener(null);
            target.mImgArrowObject = null;
            target.mObjRecyclerView = null;
            target.mTxtTypeCourse = null;
            imgArrowTimeView.setOnClickListener(null);
            target.mImgArrowType = null;
            target.mTypeRecyclerView = null;
            target.mTxtTypeIsCp = null;
            target.mIsRecyclerView = null;
            target.mEdtMinPrice = null;
            target.mEdtMaxPrice = null;
        }
    }
}
