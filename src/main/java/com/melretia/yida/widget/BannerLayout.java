/*
 * Builds a FrameLayout that holds a ViewPager and a row of dot views over its bottom centre.
 * setViewUrls replaces the pager adapter and rebuilds the dots, and a page-change listener added
 * in the constructor recolours them through selectDot. Dots appear only when there are two or more
 * images. Image taps go to the optional listener with the page index.
 */
package com.melretia.yida.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.utils.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：左右滑动翻页，底部圆点指示当前页，点图片回调其下标。
 */
public class BannerLayout extends FrameLayout {
    private static final int DOT_NORMAL = 0x99ffffff;
    private static final int DOT_SELECTED = 0xff007aff;

    /**
     * Created in code rather than inflated, so the pager fills the whole layout and the dots draw
     * above it.
     */
    private ViewPager mPager;
    private LinearLayout mDots;
    /**
     * Starts empty so getCount() works before any URLs are set.
     */
    private List<String> mUrls = new ArrayList<>();
    private OnBannerItemClickListener mListener;

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the pager, dot row and page listener exist however the view
     * is created.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mDots, params);
        // Registered once for the life of the view. Each new adapter from setViewUrls reuses it.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }

    /** 设置图片路径（服务器路径），回到第一页 */
    public void setViewUrls(List<String> urls) {
        // A null list becomes an empty one, giving zero pages and no dots.
        mUrls = urls != null ? urls : new ArrayList<String>();
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoad.getIns(getContext()).load(mUrls.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check lets taps before setOnBannerItemClickListener, or with no
                        // listener, do nothing.
                        if (mListener != null) {
                            mListener.onItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mDots.removeAllViews();
        // The second condition stops the loop for a single image, so one picture shows no dot.
        // Each dot is 6dp across with 3dp on each side.
        for (int i = 0; i < mUrls.size() && mUrls.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            mDots.addView(dot, params);
        }
        // For zero or one image there are no children, so this call changes nothing.
        selectDot(0);
    }

    /**
     * A new oval drawable is made per dot on every call. The dot at position gets the selected
     * colour, and every other dot the translucent white.
     */
    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
            mDots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: with density 2.75, dp(6) is 6 × 2.75 + 0.5 = 17.0, giving
        // 17, and dp(3) is 8.75, giving 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
