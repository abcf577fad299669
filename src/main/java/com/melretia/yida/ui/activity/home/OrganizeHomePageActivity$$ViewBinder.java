/*
 * Binds OrganizeHomePageActivity to its inflated layout. bind looks up each required view by
 * resource id through the Finder and casts it into the matching field of the target. For the seven
 * clickable views it also installs a debounced listener that forwards to target.onClick. The
 * returned InnerUnbinder keeps those seven views so unbind can later detach their listeners and
 * null every bound field. bind must run after the layout exists and before any field is read, and
 * unbind is allowed once per bind.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.melretia.yida.widget.ShieldSlideScrollview;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; the description strings
 * given to the Finder only name the field and method in the error raised when a view is absent or
 * of the wrong type.
 */
public class OrganizeHomePageActivity$$ViewBinder<T extends OrganizeHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, so every view listed here must
    // exist in the layout; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.rtb_grade, "field 'mRtbGrade'");
    target.mRtbGrade = finder.castView(view, R.id.rtb_grade, "field 'mRtbGrade'");
    view = finder.findRequiredView(source, R.id.txt_pageview, "field 'mTxtPageview'");
    target.mTxtPageview = finder.castView(view, R.id.txt_pageview, "field 'mTxtPageview'");
    view = finder.findRequiredView(source, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    target.mTxtFollowNumber = finder.castView(view, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    // This description names both the field and the onClick method because the same view also
    // receives a listener below.
    view = finder.findRequiredView(source, R.id.llt_add_follow, "field 'mLltAddFollow' and method 'onClick'");
    target.mLltAddFollow = finder.castView(view, R.id.llt_add_follow, "field 'mLltAddFollow'");
    // Kept on the unbinder rather than read back from the target field, so unbind can still reach
    // the view to clear its listener.
    unbinder.lltAddFollowView = view;
    // The debouncing listener ignores further clicks on any view it guards until the main thread
    // has handled the first, so a rapid double tap yields one onClick call; the raw view is passed
    // on so onClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.txt_scale, "field 'mTxtScale'");
    target.mTxtScale = finder.castView(view, R.id.txt_scale, "field 'mTxtScale'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'mTxtAddress'");
    target.mTxtAddress = finder.castView(view, R.id.txt_address, "field 'mTxtAddress'");
    view = finder.findRequiredView(source, R.id.txt_territory, "field 'mTxtTerritory'");
    target.mTxtTerritory = finder.castView(view, R.id.txt_territory, "field 'mTxtTerritory'");
    view = finder.findRequiredView(source, R.id.txt_trade, "field 'mTxtTrade'");
    target.mTxtTrade = finder.castView(view, R.id.txt_trade, "field 'mTxtTrade'");
    view = finder.findRequiredView(source, R.id.txt_enter_store, "field 'mTxtEnterStore' and method 'onClick'");
    target.mTxtEnterStore = finder.castView(view, R.id.txt_enter_store, "field 'mTxtEnterStore'");
    unbinder.txtEnterStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agency_introduction, "field 'mTxtAgencyIntroduction'");
    target.mTxtAgencyIntroduction = finder.castView(view, R.id.txt_agency_introduction, "field 'mTxtAgencyIntroduction'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_see_more, "field 'mTxtSeeMore' and method 'onClick'");
    target.mTxtSeeMore = finder.castView(view, R.id.txt_see_more, "field 'mTxtSeeMore'");
    unbinder.txtSeeMoreView = view;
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
    view = finder.findRequiredView(source, R.id.txt_online_message, "field 'mTxtOnlineMessage' and method 'onClick'");
    target.mTxtOnlineMessage = finder.castView(view, R.id.txt_online_message, "field 'mTxtOnlineMessage'");
    unbinder.txtOnlineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_call, "field 'mTxtCall' and method 'onClick'");
    target.mTxtCall = finder.castView(view, R.id.txt_call, "field 'mTxtCall'");
    unbinder.txtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'mTxtFollow'");
    target.mTxtFollow = finder.castView(view, R.id.txt_follow, "field 'mTxtFollow'");
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'mImgThumb'");
    target.mImgThumb = finder.castView(view, R.id.img_thumb, "field 'mImgThumb'");
    view = finder.findRequiredView(source, R.id.llt_look_more, "field 'mLltLookMore'");
    target.mLltLookMore = finder.castView(view, R.id.llt_look_more, "field 'mLltLookMore'");
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltContent'");
    target.mRltContent = finder.castView(view, R.id.rlt_content, "field 'mRltContent'");
    view = finder.findRequiredView(source, R.id.llt_follow, "field 'mLltFollow'");
    target.mLltFollow = finder.castView(view, R.id.llt_follow, "field 'mLltFollow'");
    view = finder.findRequiredView(source, R.id.ll_dial, "field 'mLlDial'");
    target.mLlDial = finder.castView(view, R.id.ll_dial, "field 'mLlDial'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'mTvFensi'");
    target.mTvFensi = finder.castView(view, R.id.tv_fensi, "field 'mTvFensi'");
    view = finder.findRequiredView(source, R.id.ll_scale, "field 'mLlScale'");
    target.mLlScale = finder.castView(view, R.id.ll_scale, "field 'mLlScale'");
    view = finder.findRequiredView(source, R.id.llt_bottom, "field 'mLltBottom'");
    target.mLltBottom = finder.castView(view, R.id.llt_bottom, "field 'mLltBottom'");
    // Only the unbinder is returned; the target keeps references to all bound views until unbind
    // runs.
    return unbinder;
  }

  /**
   * Separate factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends OrganizeHomePageActivity> implements Unbinder {
    private T target;

    /**
     * Each of these seven views is set in bind just before its listener is attached, and is read
     * only by unbind(T).
     */
    View lltAddFollowView;

    View lltClickLikeView;

    View txtEnterStoreView;

    View txtSeeMoreView;

    View fabBacktopView;

    View txtOnlineMessageView;

    View txtCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed: a second call finds target null and throws,
     * and target is cleared after the field reset so the activity is no longer held.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the seven click listeners through the views saved in bind, so those views stop
     * referencing the activity, then nulls every field bind set; an override should call this to
     * keep the same clearing.
     */
    protected void unbind(T target) {
      target.mScrollView = null;
      target.mImgIcon = null;
      target.mTxtName = null;
      target.mRtbGrade = null;
      target.mTxtPageview = null;
      target.mTxtFollowNumber = null;
      lltAddFollowView.setOnClickListener(null);
      target.mLltAddFollow = null;
      target.mTxtClickLikeNumber = null;
      lltClickLikeView.setOnClickListener(null);
      target.mLltClickLike = null;
      target.mTxtScale = null;
      target.mTxtAddress = null;
      target.mTxtTerritory = null;
      target.mTxtTrade = null;
      txtEnterStoreView.setOnClickListener(null);
      target.mTxtEnterStore = null;
      target.mTxtAgencyIntroduction = null;
      target.mRecyclerView = null;
      txtSeeMoreView.setOnClickListener(null);
      target.mTxtSeeMore = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      txtOnlineMessageView.setOnClickListener(null);
      target.mTxtOnlineMessage = null;
      txtCallView.setOnClickListener(null);
      target.mTxtCall = null;
      target.mTxtFollow = null;
      target.mImgThumb = null;
      target.mLltLookMore = null;
      target.mRltContent = null;
      target.mLltFollow = null;
      target.mLlDial = null;
      target.mTvFensi = null;
      target.mLlScale = null;
      target.mLltBottom = null;
    }
  }
}
