/*
 * Butter Knife binder for BasicInfoWriteActivity: bind finds and casts eleven required views into
 * the activity's fields. The level picker text and the confirm button also get debounced click
 * listeners that call the activity's onClick. Only those two clickable views are stored in the
 * InnerUnbinder, because they are the only ones with a listener to remove. unbind nulls every
 * bound field and detaches both listeners, and it may be called only once.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class BasicInfoWriteActivity$$ViewBinder<T extends BasicInfoWriteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the views are looked up so the two clickable views can be
    // recorded in it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the layout, with the description string naming
    // the field in the message. castView checks that the view fits the declared field type.
    view = finder.findRequiredView(source, R.id.edt_input_unit_name, "field 'mEdtInputUnitName'");
    target.mEdtInputUnitName = finder.castView(view, R.id.edt_input_unit_name, "field 'mEdtInputUnitName'");
    view = finder.findRequiredView(source, R.id.edt_input_contacts, "field 'mEdtInputContacts'");
    target.mEdtInputContacts = finder.castView(view, R.id.edt_input_contacts, "field 'mEdtInputContacts'");
    view = finder.findRequiredView(source, R.id.edt_input_contact_number, "field 'mEdtInputContactNumber'");
    target.mEdtInputContactNumber = finder.castView(view, R.id.edt_input_contact_number, "field 'mEdtInputContactNumber'");
    view = finder.findRequiredView(source, R.id.edt_input_training_number, "field 'mEdtInputTrainingNumber'");
    target.mEdtInputTrainingNumber = finder.castView(view, R.id.edt_input_training_number, "field 'mEdtInputTrainingNumber'");
    view = finder.findRequiredView(source, R.id.edt_input_student_post, "field 'mEdtInputStudentPost'");
    target.mEdtInputStudentPost = finder.castView(view, R.id.edt_input_student_post, "field 'mEdtInputStudentPost'");
    // The level text view is both a field and a click target, so it is cast into the field and
    // also saved for unbinding.
    view = finder.findRequiredView(source, R.id.txt_select_student_level, "field 'mTxtSelectStudentLevel' and method 'onClick'");
    target.mTxtSelectStudentLevel = finder.castView(view, R.id.txt_select_student_level, "field 'mTxtSelectStudentLevel'");
    unbinder.studentLevelView = view;
    // The debouncing listener ignores a click posted before the previous one is handled, which
    // keeps a quick double tap from opening two level dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_input_average_age, "field 'mEdtInputAverageAge'");
    target.mEdtInputAverageAge = finder.castView(view, R.id.edt_input_average_age, "field 'mEdtInputAverageAge'");
    view = finder.findRequiredView(source, R.id.edt_input_academic_subject, "field 'mEdtInputAcademicSubject'");
    target.mEdtInputAcademicSubject = finder.castView(view, R.id.edt_input_academic_subject, "field 'mEdtInputAcademicSubject'");
    view = finder.findRequiredView(source, R.id.edt_input_train_target, "field 'mEdtInputTrainTarget'");
    target.mEdtInputTrainTarget = finder.castView(view, R.id.edt_input_train_target, "field 'mEdtInputTrainTarget'");
    view = finder.findRequiredView(source, R.id.edt_input_other_info, "field 'mEdtInputOtherInfo'");
    target.mEdtInputOtherInfo = finder.castView(view, R.id.edt_input_other_info, "field 'mEdtInputOtherInfo'");
    // Tapping the confirm button runs validation and may finish the activity, so debouncing also
    // stops a second submission from the same burst of taps.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. target becomes null after
   * the first unbind.
   */
  protected static class InnerUnbinder<T extends BasicInfoWriteActivity> implements Unbinder {
    private T target;

    View studentLevelView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of failing on already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in binding order. Each of the two listeners is removed just before its
     * field is nulled, so no view keeps a callback into the finished activity.
     */
    protected void unbind(T target) {
      target.mEdtInputUnitName = null;
      target.mEdtInputContacts = null;
      target.mEdtInputContactNumber = null;
      target.mEdtInputTrainingNumber = null;
      target.mEdtInputStudentPost = null;
      studentLevelView.setOnClickListener(null);
      target.mTxtSelectStudentLevel = null;
      target.mEdtInputAverageAge = null;
      target.mEdtInputAcademicSubject = null;
      target.mEdtInputTrainTarget = null;
      target.mEdtInputOtherInfo = null;
      confirmView.setOnClickListener(null);
      target.mBtnConfirm = null;
    }
  }
}
