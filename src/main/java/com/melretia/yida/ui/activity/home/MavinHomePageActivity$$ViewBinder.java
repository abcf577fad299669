/*
 * Binds the views of a MavinHomePageActivity layout to the activity's fields, connects eight of
 * them to the activity's single onClick method, and undoes all of this on unbind. bind looks up
 * each id through the ButterKnife Finder and casts the view into the matching target field. For
 * each clickable view it also records the view on the InnerUnbinder and attaches a debouncing
 * listener that forwards to target.onClick. The InnerUnbinder returned by bind holds the target
 * and those recorded views, so that unbind can detach every listener and null every bound field.
 * unbind may be called only once.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CalendarView;
import com.melretia.yida.widget.ShieldSlideScrollview;

/**
 * The type bound is the activity or any subclass of it, so a subclass with the same fields can
 * reuse these bindings.
 */
public class MavinHomePageActivity$$ViewBinder<T extends MavinHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as binding proceeds; createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so a
    // layout missing any of these ids breaks here at bind time; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    // castView converts the found view to the field's declared type, and a view of the wrong class
    // fails here with the same description.
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.img_sex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.rtb_grade, "field 'mRtbGrade'");
    target.mRtbGrade = finder.castView(view, R.id.rtb_grade, "field 'mRtbGrade'");
    view = finder.findRequiredView(source, R.id.llt_grade, "field 'mLltGrade'");
    target.mLltGrade = finder.castView(view, R.id.llt_grade, "field 'mLltGrade'");
    view = finder.findRequiredView(source, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    target.mTxtFollowNumber = finder.castView(view, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    // The description names both the field and the method, because this view receives a click
    // listener as well as a field assignment.
    view = finder.findRequiredView(source, R.id.llt_add_follow, "field 'mLltAddFollow' and method 'onClick'");
    target.mLltAddFollow = finder.castView(view, R.id.llt_add_follow, "field 'mLltAddFollow'");
    // The view is kept on the unbinder so that unbind can detach its listener without reading the
    // target field back.
    unbinder.lltAddFollowView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_reward, "field 'mLltReward' and method 'onClick'");
    target.mLltReward = finder.castView(view, R.id.llt_reward, "field 'mLltReward'");
    unbinder.lltRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_click_like_number, "field 'mTxtClickLikeNumber'");
    target.mTxtClickLikeNumber = finder.castView(view, R.id.txt_click_like_number, "field 'mTxtClickLikeNumber'");
    view = finder.findRequiredView(source, R.id.llt_click_like, "field 'mLltClickLike' and method 'onClick'");
    target.mLltClickLike = finder.castView(view, R.id.llt_click_like, "field 'mLltClickLike'");
    unbinder.lltClickLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_follow, "field 'mLltFollow'");
    target.mLltFollow = finder.castView(view, R.id.llt_follow, "field 'mLltFollow'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
    target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
    view = finder.findRequiredView(source, R.id.txt_upor, "field 'mTxtUpor'");
    target.mTxtUpor = finder.castView(view, R.id.txt_upor, "field 'mTxtUpor'");
    view = finder.findRequiredView(source, R.id.txt_territory, "field 'mTxtTerritory'");
    target.mTxtTerritory = finder.castView(view, R.id.txt_territory, "field 'mTxtTerritory'");
    view = finder.findRequiredView(source, R.id.txt_trade, "field 'mTxtTrade'");
    target.mTxtTrade = finder.castView(view, R.id.txt_trade, "field 'mTxtTrade'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'mTxtTag'");
    target.mTxtTag = finder.castView(view, R.id.txt_tag, "field 'mTxtTag'");
    view = finder.findRequiredView(source, R.id.txt_enter_store, "field 'mTxtEnterStore' and method 'onClick'");
    target.mTxtEnterStore = finder.castView(view, R.id.txt_enter_store, "field 'mTxtEnterStore'");
    unbinder.txtEnterStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_mavin_introduce, "field 'mTxtMavinIntroduce'");
    target.mTxtMavinIntroduce = finder.castView(view, R.id.txt_mavin_introduce, "field 'mTxtMavinIntroduce'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_quiz, "field 'mLltQuiz' and method 'onClick'");
    target.mLltQuiz = finder.castView(view, R.id.llt_quiz, "field 'mLltQuiz'");
    unbinder.lltQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select_month, "field 'mTextSelectMonth'");
    target.mTextSelectMonth = finder.castView(view, R.id.txt_select_month, "field 'mTextSelectMonth'");
    // CalendarView is the app's own widget; the cast succeeds only if the layout declares that
    // class for this id.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltcontent'");
    target.mRltcontent = finder.castView(view, R.id.rlt_content, "field 'mRltcontent'");
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'mTxtFollow'");
    target.mTxtFollow = finder.castView(view, R.id.txt_follow, "field 'mTxtFollow'");
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'mImgThumb'");
    target.mImgThumb = finder.castView(view, R.id.img_thumb, "field 'mImgThumb'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'mTvFensi'");
    target.mTvFensi = finder.castView(view, R.id.tv_fensi, "field 'mTvFensi'");
    view = finder.findRequiredView(source, R.id.img_select_last_month, "field 'mImgSelectLastMonth' and method 'onClick'");
    target.mImgSelectLastMonth = finder.castView(view, R.id.img_select_last_month, "field 'mImgSelectLastMonth'");
    unbinder.imgSelectLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_select_next_month, "field 'mImgSelectNextMonth' and method 'onClick'");
    target.mImgSelectNextMonth = finder.castView(view, R.id.img_select_next_month, "field 'mImgSelectNextMonth'");
    unbinder.imgSelectNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle that can later clear these bindings.
    return unbinder;
  }

  /**
   * This is a hook for subclasses, which may return an InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the eight clickable views, whose listeners must be removed on
   * unbind.
   */
  protected static class InnerUnbinder<T extends MavinHomePageActivity> implements Unbinder {
    /**
     * This field is set to null after unbinding and doubles as the already-unbound flag.
     */
    private T target;

    View lltAddFollowView;

    View lltRewardView;

    View lltClickLikeView;

    View txtEnterStoreView;

    View fabBacktopView;

    View lltQuizView;

    View imgSelectLastMonthView;

    View imgSelectNextMonthView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing silently, which exposes double-unbind bugs
      // in the caller.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs while target is still set; clearing target first would pass
      // null into it.
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the same order they were bound, and each clickable view loses its
     * listener before its field is nulled; an override should call this to keep that behaviour.
     */
    protected void unbind(T target) {
      target.mImgIcon = null;
      target.mImgSex = null;
      target.mTxtName = null;
      target.mRtbGrade = null;
      target.mLltGrade = null;
      target.mTxtFollowNumber = null;
      // The anonymous listener captures the target, so removing it stops a view that outlives the
      // activity from keeping the activity reachable.
      lltAddFollowView.setOnClickListener(null);
      target.mLltAddFollow = null;
      lltRewardView.setOnClickListener(null);
      target.mLltReward = null;
      target.mTxtClickLikeNumber = null;
      lltClickLikeView.setOnClickListener(null);
      target.mLltClickLike = null;
      target.mLltFollow = null;
      target.mTxtPrice = null;
      target.mTxtUpor = null;
      target.mTxtTerritory = null;
      target.mTxtTrade = null;
      target.mTxtTag = null;
      txtEnterStoreView.setOnClickListener(null);
      target.mTxtEnterStore = null;
      target.mTxtMavinIntroduce = null;
      target.mRecyclerView = null;
      target.mScrollView = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      lltQuizView.setOnClickListener(null);
      target.mLltQuiz = null;
      target.mTextSelectMonth = null;
      target.mCalendarView = null;
      target.mRltcontent = null;
      target.mTxtFollow = null;
      target.mImgThumb = null;
      target.mTvFensi = null;
      imgSelectLastMonthView.setOnClickListener(null);
      target.mImgSelectLastMonth = null;
      imgSelectNextMonthView.setOnClickListener(null);
      target.mImgSelectNextMonth = null;
    }
  }
}
