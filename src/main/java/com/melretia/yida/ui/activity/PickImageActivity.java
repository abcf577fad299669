/*
 * Builds its image list once in onCreateActivity from the public Pictures directory, sorted by
 * path and filtered by extension, and shows it in a plain grid. mSelected holds the chosen paths
 * in pick order. It starts from the caller's list, only toggle changes it, and the done button
 * returns it. After each change the whole grid is redrawn to update the highlight. Files in
 * subdirectories are not listed.
 */
package com.melretia.yida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.utils.DimenUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选图页（UiUtils.pickImage 打开）：列出系统图片目录里的图片，点一张选中或取消，
 * 单选时点一张即替换，最多 max_select_count 张；“完成”以 "select_result" 返回全部已选路径
 * （default_list 里预选的在前）。不拍照。
 */
public class PickImageActivity extends BaseActivity {
    private final List<String> mImages = new ArrayList<>();
    private ArrayList<String> mSelected;
    private boolean mSingle;
    private int mMax;
    private BaseAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pick_image;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("选择图片");
        mSingle = getIntent().getBooleanExtra(UiUtils.EXTRA_SINGLE, false);
        // With no flag or count from the caller, the screen allows multiple selection of up to 9
        // images.
        mMax = getIntent().getIntExtra(UiUtils.EXTRA_MAX_COUNT, 9);
        // Preselected paths that are not in the Pictures directory stay selected and are returned,
        // but no cell shows them; they still count toward the limit, so with max 9 and nine
        // preselected nothing new can be added.
        mSelected = getIntent().getStringArrayListExtra(UiUtils.EXTRA_DEFAULT_LIST);
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        // listFiles returns null when the directory is missing or unreadable, which leaves the
        // grid empty and shows tv_empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // The match runs on the lowercased name, so IMG.JPG and a.jpeg are listed.
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
                    mImages.add(file.getAbsolutePath());
                }
            }
        }
        GridView grid = findViewById(R.id.gv_images);
        grid.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public Object getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView still carries the previous cell's state, so size, padding,
                // highlight and alpha are all set again before the image loads.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(mContext);
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(mContext, 110)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int padding = DimenUtils.dp2px(mContext, 4);
                image.setPadding(padding, padding, padding, padding);
                boolean selected = mSelected.contains(mImages.get(position));
                image.setBackgroundColor(selected ? UiUtils.getColor(R.color.blue) : 0);
                image.setAlpha(selected ? 0.7f : 1f);
                Glide.with(mContext).load(new File(mImages.get(position))).into(image);
                return image;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mImages.get(position));
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(UiUtils.EXTRA_SELECT_RESULT, mSelected));
                finish();
            }
        });
    }

    private void toggle(String path) {
        // If remove returns true the path was selected and is now dropped; otherwise it is added.
        // Single mode clears the old choice first, so the limit never applies there; in multi mode
        // with max 3 and three selected, a fourth tap only shows a toast.
        if (!mSelected.remove(path)) {
            if (mSingle) {
                mSelected.clear();
            } else if (mSelected.size() >= mMax) {
                ToastUtils.show(mContext, "最多选择" + mMax + "张图片");
                return;
            }
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
    }
}
