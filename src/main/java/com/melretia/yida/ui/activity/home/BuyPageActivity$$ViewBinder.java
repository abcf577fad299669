/*
 * Binds BuyPageActivity's view fields and click handlers to the views found in a layout source,
 * and returns an Unbinder that undoes that binding. bind looks up each required view by resource
 * id, casts it into the matching target field, and gives each clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. Each view that gets a listener is
 * also stored on the InnerUnbinder, so unbind can detach that listener later. The three payment
 * checkboxes are gathered into one list field, and the returned unbinder may be used once.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CheckBoxSample;

/**
 * Applies to BuyPageActivity or any subclass of it, so the fields it writes must stay non-private
 * in the activity.
 */
public class BuyPageActivity$$ViewBinder<T extends BuyPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener can be recorded
    // on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description is
    // what it reports, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.img_image, "field 'mImgImage'");
    target.mImgImage = finder.castView(view, R.id.img_image, "field 'mImgImage'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_is_copr_course, "field 'mTxtIsCoprCourse'");
    target.mTxtIsCoprCourse = finder.castView(view, R.id.txt_is_copr_course, "field 'mTxtIsCoprCourse'");
    view = finder.findRequiredView(source, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    target.mTxtYidaPrice = finder.castView(view, R.id.txt_yida_price, "field 'mTxtYidaPrice'");
    view = finder.findRequiredView(source, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    target.mTxtBazaarPrice = finder.castView(view, R.id.txt_bazaar_price, "field 'mTxtBazaarPrice'");
    view = finder.findRequiredView(source, R.id.txt_teacher_name, "field 'mTxtTeacherName'");
    target.mTxtTeacherName = finder.castView(view, R.id.txt_teacher_name, "field 'mTxtTeacherName'");
    view = finder.findRequiredView(source, R.id.txt_place, "field 'mTxtPlace'");
    target.mTxtPlace = finder.castView(view, R.id.txt_place, "field 'mTxtPlace'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    // The description names both the field and the click method, because this single view feeds
    // both bindings.
    view = finder.findRequiredView(source, R.id.img_less_number, "field 'mImgLessNumber' and method 'onClick'");
    target.mImgLessNumber = finder.castView(view, R.id.img_less_number, "field 'mImgLessNumber'");
    // The raw view is kept here, not only in the target field, so unbind can still remove the
    // listener after the target field has been nulled.
    unbinder.imgLessNumberView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the minus
    // button lowers the quantity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id funnels into the same target.onClick, which picks the action by
        // switching on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.img_add_number, "field 'mImgAddNumber' and method 'onClick'");
    target.mImgAddNumber = finder.castView(view, R.id.img_add_number, "field 'mImgAddNumber'");
    unbinder.imgAddNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_buil_info, "field 'mTxtBuilInfo'");
    target.mTxtBuilInfo = finder.castView(view, R.id.txt_buil_info, "field 'mTxtBuilInfo'");
    view = finder.findRequiredView(source, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
    target.mImgArrowRigth = finder.castView(view, R.id.img_arrow_rigth, "field 'mImgArrowRigth'");
    // The whole invoice row is clickable, not just its text or arrow, and it opens the invoice
    // screen through onClick.
    view = finder.findRequiredView(source, R.id.rlt_buil_info, "field 'mRltBuilInfo' and method 'onClick'");
    target.mRltBuilInfo = finder.castView(view, R.id.rlt_buil_info, "field 'mRltBuilInfo'");
    unbinder.rltBuilInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_all_cost, "field 'mTxtAllCost'");
    target.mTxtAllCost = finder.castView(view, R.id.txt_all_cost, "field 'mTxtAllCost'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'mTxtTotal'");
    target.mTxtTotal = finder.castView(view, R.id.txt_total, "field 'mTxtTotal'");
    // The buy button is both a field, which showData makes visible, and a click source that leads
    // to buy().
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    unbinder.btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'mTxtBalance'");
    target.mTxtBalance = finder.castView(view, R.id.txt_balance, "field 'mTxtBalance'");
    // The payment rows have no field of their own: only the click binding exists, so the view is
    // recorded on the unbinder alone.
    view = finder.findRequiredView(source, R.id.llt_pay_wechat, "method 'onClick'");
    unbinder.lltPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_pay_ali, "method 'onClick'");
    unbinder.lltPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_pay_balance, "method 'onClick'");
    unbinder.lltPayBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order fixes the list indices as 0 WeChat, 1 Ali and 2 balance, and onClick
    // relies on exactly these indices when it ticks a box.
    target.mCheckboxs = Utils.listOf(
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_wechat, "field 'mCheckboxs'"), 
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_ali, "field 'mCheckboxs'"), 
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_balance, "field 'mCheckboxs'"));
    // The caller keeps this unbinder and must call unbind once when the bound views are no longer
    // in use.
    return unbinder;
  }

  /**
   * A protected factory, so a binder for a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus every view given a click listener, and is what bind returns.
   */
  protected static class InnerUnbinder<T extends BuyPageActivity> implements Unbinder {
    /**
     * A null target is the marker that the bindings were already cleared.
     */
    private T target;

    View imgLessNumberView;

    View imgAddNumberView;

    View rltBuilInfoView;

    View btnBuyView;

    View lltPayWechatView;

    View lltPayAliView;

    View lltPayBalanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here rather than dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work succeeds, so the guard above stops any later call.
      target = null;
    }

    /**
     * Nulls the fields in the order bind set them, and sets each stored view's listener to null so
     * no view keeps a listener that refers to the target.
     */
    protected void unbind(T target) {
      target.mImgImage = null;
      target.mTxtTitle = null;
      target.mTxtIsCoprCourse = null;
      target.mTxtYidaPrice = null;
      target.mTxtBazaarPrice = null;
      target.mTxtTeacherName = null;
      target.mTxtPlace = null;
      target.mTxtTime = null;
      imgLessNumberView.setOnClickListener(null);
      target.mImgLessNumber = null;
      target.mTvNumber = null;
      imgAddNumberView.setOnClickListener(null);
      target.mImgAddNumber = null;
      target.mTxtBuilInfo = null;
      target.mImgArrowRigth = null;
      rltBuilInfoView.setOnClickListener(null);
      target.mRltBuilInfo = null;
      target.mTxtAllCost = null;
      target.mTxtTotal = null;
      btnBuyView.setOnClickListener(null);
      target.mBtnBuy = null;
      target.mLltContent = null;
      target.mTxtBalance = null;
      // The three payment rows had no field, so only their listeners are cleared.
      lltPayWechatView.setOnClickListener(null);
      lltPayAliView.setOnClickListener(null);
      lltPayBalanceView.setOnClickListener(null);
      // The checkbox list is dropped as a whole, while the checkbox views themselves get no
      // listener from bind and need no clearing.
      target.mCheckboxs = null;
    }
  }
}
