/*
 * Builds one review form per ordered item, with a text box, three rating bars and an image-picking
 * grid, and later reads those forms back as comments and image paths for each item. convert stores
 * each bound row holder in a map keyed by the item's cid, and getComments and getFilePaths walk
 * that map, so only rows that have been bound show up in their results. Image picking goes out
 * through the Activity and comes back through itemPiction, which the host calls with the pick
 * result; getPosition tells which row started the pick.
 */
package com.melretia.yida.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Comment;
import com.melretia.yida.bean.SecondOrder;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.gridview.AddImageGridView;
import com.melretia.yida.widget.gridview.AddImageGridViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishEvaluateAdapter extends BaseQuickAdapter<SecondOrder> {
    private Context mContext;
    private Activity mActivity;
    private PictureAdapter mPictureAdapter;
    AddImageGridView addPicture;
    /**
     * Maps an item cid to the holder currently showing that item; because this is a HashMap,
     * comments and paths come out in no fixed order.
     */
    private Map<String, BaseViewHolder> map = new HashMap();
    /**
     * Layout position of the row whose add-image cell was tapped last; it stays 0 until the first
     * tap.
     */
    private int mPosition = 0;



    public PublishEvaluateAdapter(int layoutResId, List<SecondOrder> data, Context context, Activity activity) {
        super(layoutResId, data);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(final BaseViewHolder baseViewHolder, SecondOrder publishEvalute) {
        ImageLoad.getIns(this.mContext).load(publishEvalute.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        EditText editText = baseViewHolder.getView(R.id.et_content);
        editText.getText().toString();
        // The field is overwritten on every bind, so it holds the grid of the most recently bound
        // row, and itemPiction writes into that grid.
        this.addPicture = baseViewHolder.getView(R.id.rc_picture);
        RatingBar rc_staisfaction = baseViewHolder.getView(R.id.rb_satisfaction);
        RatingBar rc_conform = baseViewHolder.getView(R.id.rb_conform);
        RatingBar rc_service2 = baseViewHolder.getView(R.id.rb_service);
        this.addPicture.setAdapter(new AddImageGridViewAdapter() {
            @Override // com.melretia.yida.widget.gridview.AddImageGridViewAdapter
            protected void onDisplayImage(Context context, ImageView imageView, Object path) {
                Glide.with(context).load("file://" + path).into(imageView);
            }

            @Override // com.melretia.yida.widget.gridview.AddImageGridViewAdapter
            protected void onAddClick(Context context, List list) {
                // The position is read when the cell is tapped rather than when the row is bound,
                // so it reflects where the row sits at tap time.
                mPosition = baseViewHolder.getLayoutPosition();
                // Asks for at most 4 images, the same limit set on the grid below, and passes the
                // grid's current list.
                UiUtils.pickImage(mActivity, true, false, 4, list);
            }
        });
        this.addPicture.setMaxImageNumber(4);
        this.addPicture.setColumnCount(3);
        // Images already attached to the item are loaded into the grid only when the list is
        // non-null and non-empty; otherwise setImageData is not called.
        if (publishEvalute.getImages() != null && publishEvalute.getImages().size() > 0) {
            this.addPicture.setImageData(publishEvalute.getImages(), true);
        }
        // A recycled holder may still be stored under the cid of the item it showed before.
        // Removing it first and then putting it under the new cid keeps each holder under a single
        // key. Removing through the values view deletes only the first matching entry.
        this.map.values().remove(baseViewHolder);
        this.map.put(publishEvalute.getCid(), baseViewHolder);
    }

    public List<Comment> getComments() {
        List<Comment> list = new ArrayList<>();
        for (Map.Entry<String, BaseViewHolder> entry : this.map.entrySet()) {
            BaseViewHolder baseViewHolder = entry.getValue();
            EditText et_content = baseViewHolder.getView(R.id.et_content);
            RatingBar rc_staisfaction = baseViewHolder.getView(R.id.rb_satisfaction);
            RatingBar rc_conform = baseViewHolder.getView(R.id.rb_conform);
            RatingBar rc_service = baseViewHolder.getView(R.id.rb_service);
            String txt = et_content.getText().toString();
            String stars = "";
            // The three ratings are cut to ints and joined with commas in the order satisfaction,
            // conform, service, so ratings of 4.5, 3 and 5 give "4,3,5".
            String stars2 = stars + ((int) rc_staisfaction.getRating()) + ",";
            String stars3 = stars2 + ((int) rc_conform.getRating()) + ",";
            String stars4 = stars3 + ((int) rc_service.getRating());
            Comment comment = new Comment();
            comment.setCid(entry.getKey());
            comment.setTxt(txt);
            comment.setStars(stars4);
            list.add(comment);
        }
        return list;
    }

    public Map<String, List<String>> getFilePaths() {
        Map<String, List<String>> filePaths = new LinkedHashMap<>();
        for (Map.Entry<String, BaseViewHolder> entry : this.map.entrySet()) {
            AddImageGridView addPicture = (AddImageGridView) entry.getValue().getView(R.id.rc_picture);
            // Each value is the list that the grid's getImgDataList returns, stored under the
            // item's cid.
            filePaths.put(entry.getKey(), addPicture.getImgDataList());
        }
        return filePaths;
    }

    public void itemPiction(Intent data) {
        // Reads the picked paths from the "select_result" extra of the result Intent and puts them
        // into the grid held in addPicture.
        List<String> cardFront = data.getStringArrayListExtra("select_result");
        this.addPicture.setImageData(cardFront, true);
    }

    public int getPosition() {
        return this.mPosition;
    }
}
