/*
 * Starts simple ObjectAnimator animations on view properties and does not keep them.
 */
package com.melretia.yida.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 常用的属性动画，结束后停在终值。
 */
public class ViewAnimationUtils {

    /** 水平平移，from/to 为 translationX */
    public static void translationX(View view, float from, float to, long duration) {
        // The property name is resolved to the view's setTranslationX, so the view stays at "to"
        // when the animation ends.
        ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(duration).start();
    }

    /** 旋转（角度） */
    public static void rotate(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(duration).start();
    }

    /** 点赞：放大到 1.5 倍再回到原大小 */
    public static void thumb(View view) {
        AnimatorSet set = new AnimatorSet();
        // With three values, both axes reach 1.5 at the 200 ms midpoint and return to 1 at 400 ms,
        // running together.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f, 1f));
        set.setDuration(400).start();
    }
}
