/*
 * Binds QuizActivity's switch, input box and submit button to its fields, and forwards debounced
 * clicks on the button to target.onClick. The unbinder also keeps the button view so that unbind
 * can detach its listener after nulling the three fields. unbind works once and throws if it is
 * called again.
 */
package com.melretia.yida.ui.activity.home;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class QuizActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.QuizActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.switchView, "field 'mSwitchView'");
    target.mSwitchView = finder.<SwitchCompat>castView(view, R.id.switchView, "field 'mSwitchView'");
    view = finder.findRequiredView(source, R.id.edt_input_quiz, "field 'mEdtInputQuiz'");
    target.mEdtInputQuiz = finder.<EditText>castView(view, R.id.edt_input_quiz, "field 'mEdtInputQuiz'");
    // One lookup serves both the field and the click binding, so the description names both in the
    // error raised for a missing id.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.<Button>castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.QuizActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared only after the fields are nulled, which makes a repeat unbind fail
      // fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwitchView = null;
      target.mEdtInputQuiz = null;

      // Removing the listener drops the anonymous listener's path to the activity through target.
      submitView.setOnClickListener(null);
      target.mBtnSubmit = null;
    }
  }
}
