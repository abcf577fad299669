/*
 * Loads images into ImageViews through Glide from one shared instance, with overloads for URLs or
 * drawable resource ids, plain or circle-cropped, and with or without an entry animation. getIns
 * stores an application Context in a static field that every load method passes to Glide.with, so
 * getIns must run at least once before any load call. String URLs are relative paths joined to a
 * fixed prefix, and resource ids are loaded as given.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.GlideCircleTransform;

/**
 * 异步加载图片单例模式
 */
public class ImageLoad {

    /**
     * The placeholder and the error image are the same drawable, so a failed load looks the same
     * as one still in progress.
     */
    private static final int PLACEHOLDER_IMAGE = R.drawable.logo;
    private static final int ERROR_IMAGE = R.drawable.logo;
    /**
     * Created eagerly when the class loads, so getIns hands back this same object on every call.
     */
    private static ImageLoad mInstance = new ImageLoad();

    private static Context mContext;
    private static String IMAGEURL = "http://img.example";

    /**
     * @return ImageLoad - 加载图片单例
     */
    public static ImageLoad getIns(Context context) {

        // Keeping the application context rather than the caller's means a stored Activity is
        // never held here, and Glide requests are tied to the app lifecycle instead of a screen's.
        mContext = context.getApplicationContext();
        return mInstance;
    }

    public void load(String url, ImageView imageView) {
        // The url is joined to IMAGEURL by plain concatenation, so it must be a relative path:
        // "a.png" becomes IMAGEURL + "a.png", and a null url becomes IMAGEURL + "null".
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .crossFade()
                .into(imageView);
    }

    /**
     * Same as load(url, imageView) except a failed load shows errorImgId instead of the logo.
     */
    public void load(String url, ImageView imageView, int errorImgId) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(errorImgId)
                .crossFade()
                .into(imageView);
    }

    /**
     * Both the in-progress and the failure drawables come from the caller here.
     */
    public void load(String url, ImageView imageView, int defalutImgId, int errorImgId) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(defalutImgId)
                .error(errorImgId)
                .crossFade()
                .into(imageView);
    }

    /**
     * GlideCircleTransform is built with the stored application context and crops the fetched
     * bitmap before it reaches the view.
     */
    public void loadCircle(String url, ImageView imageView) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .crossFade()
                .into(imageView);
    }

    /**
     * The resource id goes to Glide directly, with no URL prefix.
     */
    public void load(int resid, ImageView imageView) {
        Glide.with(mContext).load(resid)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .crossFade()
                .into(imageView);
    }

    public void loadCircle(int resId, ImageView imageView) {
        Glide.with(mContext).load(resId)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .crossFade()
                .into(imageView);
    }

    /**
     * Circle crop with caller-chosen placeholder and error drawables.
     */
    public void loadCircle(String url, ImageView imageView, int placeholder, int error) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(placeholder)
                .error(error)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .crossFade()
                .into(imageView);
    }

    /**
     * Both animate(animation) and crossFade are set on the same request.
     */
    public void loadAnima(String url, Animation animation, ImageView imageView) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .animate(animation)
                .crossFade()
                .into(imageView);
    }

    /**
     * animationId is an animation resource id rather than an Animation object.
     */
    public void loadAnima(String url, int animationId, ImageView imageView) {
        Glide.with(mContext).load(IMAGEURL + url)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .animate(animationId)
                .crossFade()
                .into(imageView);
    }

    public void loadAnima(int resId, Animation animation, ImageView imageView) {
        Glide.with(mContext).load(resId)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .animate(animation)
                .crossFade()
                .into(imageView);
    }

    public void loadAnima(int resId, int animationId, ImageView imageView) {
        Glide.with(mContext).load(resId)
                .placeholder(PLACEHOLDER_IMAGE)
                .error(ERROR_IMAGE)
                .animate(animationId)
                .crossFade()
                .into(imageView);
    }

}
