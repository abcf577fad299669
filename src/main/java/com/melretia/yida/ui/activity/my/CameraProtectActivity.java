package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照：预览显示在 fl_preview 中，点击 tv_take 拍照，照片存为 jpg 文件，
 * 文件路径以 "image_path" 返回给调用者（PersonalInformationActivity 再去裁剪）。
 */
public class CameraProtectActivity extends BaseActivity implements SurfaceHolder.Callback {
    private Camera mCamera;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_camera_protect;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        ((FrameLayout) findViewById(R.id.fl_preview)).addView(surfaceView);
        findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtils.show(mContext, "无法打开相机");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            ToastUtils.show(mContext, "无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                File file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    ToastUtils.show(mContext, "照片保存失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("image_path", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
