/*
 * Binds each view of the course detail layout to its matching field on a CourseDetailActivity, and
 * sends clicks on seven of those views to the activity's single onClick method. bind looks up
 * every view by id in the given source, casts it to the field's type and stores it on the target.
 * It also keeps the seven clickable views in an InnerUnbinder. That unbinder later removes their
 * click listeners and nulls every bound field. It works once per bind, so bind must come before
 * unbind, and a second unbind throws.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.BannerLayout;
import com.melretia.yida.widget.ShieldSlideScrollview;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; createUnbinder is the hook a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field so the library's error points at it; castView then converts the found View
    // to the declared field type, reporting the same description if the cast fails.
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_copyright_course, "field 'mTxtCopyrightCourse'");
    target.mTxtCopyrightCourse = finder.castView(view, R.id.txt_copyright_course, "field 'mTxtCopyrightCourse'");
    view = finder.findRequiredView(source, R.id.txt_yida_price, "field 'mYidaPrice'");
    target.mYidaPrice = finder.castView(view, R.id.txt_yida_price, "field 'mYidaPrice'");
    view = finder.findRequiredView(source, R.id.txt_bazaar_price, "field 'mBazaarPrice'");
    target.mBazaarPrice = finder.castView(view, R.id.txt_bazaar_price, "field 'mBazaarPrice'");
    view = finder.findRequiredView(source, R.id.txt_teacher_name, "field 'mTxtTeacherName'");
    target.mTxtTeacherName = finder.castView(view, R.id.txt_teacher_name, "field 'mTxtTeacherName'");
    // For clickable views the description names onClick as well, since both the field and the
    // click handler depend on this id being present.
    view = finder.findRequiredView(source, R.id.txt_enter_homepage, "field 'mTxtEnterHomepage' and method 'onClick'");
    target.mTxtEnterHomepage = finder.castView(view, R.id.txt_enter_homepage, "field 'mTxtEnterHomepage'");
    // The raw view is kept on the unbinder so that unbind can remove this listener; the target's
    // field is only nulled and is not used for that.
    unbinder.txtEnterHomepageView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick passes the clicked
    // view through so onClick can switch on its id; the same pattern repeats for the other six
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_place, "field 'mTxtPlace'");
    target.mTxtPlace = finder.castView(view, R.id.txt_place, "field 'mTxtPlace'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_course_type, "field 'mTxtCourseType'");
    target.mTxtCourseType = finder.castView(view, R.id.txt_course_type, "field 'mTxtCourseType'");
    view = finder.findRequiredView(source, R.id.txt_course_territory, "field 'mTxtCourseTerritory'");
    target.mTxtCourseTerritory = finder.castView(view, R.id.txt_course_territory, "field 'mTxtCourseTerritory'");
    view = finder.findRequiredView(source, R.id.txt_trainingObject, "field 'mTxtTrainingObject'");
    target.mTxtTrainingObject = finder.castView(view, R.id.txt_trainingObject, "field 'mTxtTrainingObject'");
    view = finder.findRequiredView(source, R.id.txt_isCoprCourse, "field 'mTxtIsCoprCourse'");
    target.mTxtIsCoprCourse = finder.castView(view, R.id.txt_isCoprCourse, "field 'mTxtIsCoprCourse'");
    view = finder.findRequiredView(source, R.id.txt_isBill, "field 'mTxtIsBill'");
    target.mTxtIsBill = finder.castView(view, R.id.txt_isBill, "field 'mTxtIsBill'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    // line_top is bound as a plain View, so no cast is needed; line_bottom below is handled the
    // same way.
    target.mLineTop = view;
    view = finder.findRequiredView(source, R.id.txt_course_detailed, "field 'mTxtCourseDetailed' and method 'onClick'");
    target.mTxtCourseDetailed = finder.castView(view, R.id.txt_course_detailed, "field 'mTxtCourseDetailed'");
    unbinder.txtCourseDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_course_comment, "field 'mTxtCourseComment' and method 'onClick'");
    target.mTxtCourseComment = finder.castView(view, R.id.txt_course_comment, "field 'mTxtCourseComment'");
    unbinder.txtCourseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_course_record, "field 'mTxtCourseRecord' and method 'onClick'");
    target.mTxtCourseRecord = finder.castView(view, R.id.txt_course_record, "field 'mTxtCourseRecord'");
    unbinder.txtCourseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mLineBottom = view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.fab_file_down, "field 'mFabFileDown' and method 'onClick'");
    target.mFabFileDown = finder.castView(view, R.id.fab_file_down, "field 'mFabFileDown'");
    unbinder.fabFileDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    unbinder.btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view must be a ShieldSlideScrollview in the layout, or the library's cast fails
    // here.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.llt_place, "field 'mLltPlace'");
    target.mLltPlace = finder.castView(view, R.id.llt_place, "field 'mLltPlace'");
    view = finder.findRequiredView(source, R.id.llt_time, "field 'mLltTime'");
    target.mLltTime = finder.castView(view, R.id.llt_time, "field 'mLltTime'");
    view = finder.findRequiredView(source, R.id.txt_bail, "field 'mTxtBail'");
    target.mTxtBail = finder.castView(view, R.id.txt_bail, "field 'mTxtBail'");
    view = finder.findRequiredView(source, R.id.llt_bail, "field 'mLltBail'");
    target.mLltBail = finder.castView(view, R.id.llt_bail, "field 'mLltBail'");
    view = finder.findRequiredView(source, R.id.txt_course_duration, "field 'mTxtCourseDuration'");
    target.mTxtCourseDuration = finder.castView(view, R.id.txt_course_duration, "field 'mTxtCourseDuration'");
    view = finder.findRequiredView(source, R.id.txt_istTravelOnBusiness, "field 'mTxtIstTravelOnBusiness'");
    target.mTxtIstTravelOnBusiness = finder.castView(view, R.id.txt_istTravelOnBusiness, "field 'mTxtIstTravelOnBusiness'");
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltContent'");
    target.mRltContent = finder.castView(view, R.id.rlt_content, "field 'mRltContent'");
    // The returned unbinder is the only holder of the seven clickable views, so it is the object
    // that can release their listeners.
    return unbinder;
  }

  /**
   * Builds the unbinder for one bind call, so each bind gets a fresh instance tied to that target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven views that received click listeners, so that unbinding undoes
   * exactly what bind attached.
   */
  protected static class InnerUnbinder<T extends CourseDetailActivity> implements Unbinder {
    /**
     * Each view field below is set in bind just before its listener is attached, and is read only
     * in unbind(T).
     */
    View fabBacktopView;

    View btnBuyView;

    View txtEnterHomepageView;

    View txtCourseDetailedView;

    View txtCourseCommentView;

    View txtCourseRecordView;

    View fabFileDownView;

    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise hand a null target to unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared only after unbind(T) runs, because that method writes into it.
      unbind(target);
      target = null;
    }

    /**
     * Subclass hook that does the clearing; it requires that bind has set every listener-holding
     * view field, since it calls setOnClickListener on each one directly.
     */
    protected void unbind(T target) {
      target.mBanner = null;
      target.mTxtTitle = null;
      target.mTxtCopyrightCourse = null;
      target.mYidaPrice = null;
      target.mBazaarPrice = null;
      target.mTxtTeacherName = null;
      // Removing the listener drops the anonymous class's reference to the target, on top of
      // nulling the target's own field.
      txtEnterHomepageView.setOnClickListener(null);
      target.mTxtEnterHomepage = null;
      target.mTxtPlace = null;
      target.mTxtTime = null;
      target.mTxtCourseType = null;
      target.mTxtCourseTerritory = null;
      target.mTxtTrainingObject = null;
      target.mTxtIsCoprCourse = null;
      target.mTxtIsBill = null;
      target.mLineTop = null;
      txtCourseDetailedView.setOnClickListener(null);
      target.mTxtCourseDetailed = null;
      txtCourseCommentView.setOnClickListener(null);
      target.mTxtCourseComment = null;
      txtCourseRecordView.setOnClickListener(null);
      target.mTxtCourseRecord = null;
      target.mLineBottom = null;
      target.mFrameLayout = null;
      fabFileDownView.setOnClickListener(null);
      target.mFabFileDown = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      btnBuyView.setOnClickListener(null);
      target.mBtnBuy = null;
      target.mScrollView = null;
      target.mLltPlace = null;
      target.mLltTime = null;
      target.mTxtBail = null;
      target.mLltBail = null;
      target.mTxtCourseDuration = null;
      target.mTxtIstTravelOnBusiness = null;
      target.mRltContent = null;
    }
  }
}
