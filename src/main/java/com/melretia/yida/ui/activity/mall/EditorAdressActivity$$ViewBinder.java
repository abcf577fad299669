/*
 * Wires the address editor screen to its layout: bind looks up each required view by id, casts it
 * into the matching activity field, and attaches debounced click listeners that route the save,
 * select-address and delete views to the activity's single onClick. The returned InnerUnbinder
 * keeps those three clickable views so that unbind can detach their listeners and null every field
 * the bind step filled. Unbind may run only once per bind, and afterwards the activity's view
 * fields are null.
 */
package com.melretia.yida.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class EditorAdressActivity$$ViewBinder<T extends EditorAdressActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description string that findRequiredView uses in its error when the id is
   * absent from source, so a layout lacking any of these ids fails here rather than later with a
   * null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_contantperson, "field 'mTvContantperson'");
    target.mTvContantperson = finder.castView(view, R.id.tv_contantperson, "field 'mTvContantperson'");
    view = finder.findRequiredView(source, R.id.tv_contantname, "field 'mTvContantname'");
    target.mTvContantname = finder.castView(view, R.id.tv_contantname, "field 'mTvContantname'");
    view = finder.findRequiredView(source, R.id.tv_contantphone, "field 'mTvContantphone'");
    target.mTvContantphone = finder.castView(view, R.id.tv_contantphone, "field 'mTvContantphone'");
    view = finder.findRequiredView(source, R.id.tv_contantnumber, "field 'mTvContantnumber'");
    target.mTvContantnumber = finder.castView(view, R.id.tv_contantnumber, "field 'mTvContantnumber'");
    view = finder.findRequiredView(source, R.id.tv_contantaddress, "field 'mTvContantaddress'");
    target.mTvContantaddress = finder.castView(view, R.id.tv_contantaddress, "field 'mTvContantaddress'");
    view = finder.findRequiredView(source, R.id.tv_contantaddressselect, "field 'mTvContantaddressselect'");
    target.mTvContantaddressselect = finder.castView(view, R.id.tv_contantaddressselect, "field 'mTvContantaddressselect'");
    view = finder.findRequiredView(source, R.id.tv_detailadress, "field 'mTvDetailadress'");
    target.mTvDetailadress = finder.castView(view, R.id.tv_detailadress, "field 'mTvDetailadress'");
    view = finder.findRequiredView(source, R.id.tv_detailadressname, "field 'mTvDetailadressname'");
    target.mTvDetailadressname = finder.castView(view, R.id.tv_detailadressname, "field 'mTvDetailadressname'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    // Kept on the unbinder so unbind can clear the listener on this view without going through the
    // target's field.
    unbinder.saveView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress' and method 'onClick'");
    target.mRlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'");
    unbinder.selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deleteaddress, "field 'mTvDeleteAddress' and method 'onClick'");
    target.mTvDeleteAddress = finder.castView(view, R.id.tv_deleteaddress, "field 'mTvDeleteAddress'");
    unbinder.deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditorAdressActivity> implements Unbinder {
    private T target;

    View saveView;

    View selectAddressView;

    View deleteAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call fails fast
      // instead of dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContantperson = null;
      target.mTvContantname = null;
      target.mTvContantphone = null;
      target.mTvContantnumber = null;
      target.mTvContantaddress = null;
      target.mTvContantaddressselect = null;
      target.mTvDetailadress = null;
      target.mTvDetailadressname = null;
      // Listeners are detached from the stored views because each click closure captures target;
      // clearing them drops that reference from the views.
      saveView.setOnClickListener(null);
      target.mTvSave = null;
      selectAddressView.setOnClickListener(null);
      target.mRlSelectAddress = null;
      deleteAddressView.setOnClickListener(null);
      target.mTvDeleteAddress = null;
    }
  }
}
