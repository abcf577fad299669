/*
 * Plays a video described by a VideosBean from the intent, shows its title, view count and date,
 * and reports the play to the server. onCreateActivity fills the text views, attaches a
 * MediaController, builds the stream address and starts the VideoView, then calls play. On
 * success, play raises the shown count by one and posts an EventBus Message carrying the video id.
 */
package com.melretia.yida.ui.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.VideosBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.ZViedeoPlay;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 视频播放页面
 */

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.videoPlayerStandard)
    ZViedeoPlay mVideoPlayerStandard;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_number)
    TextView mTxtNumber;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    private VideosBean mBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.play_video));
        mBean = (VideosBean) getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN);

        // The intent must carry the bean, since its fields are read straight away.
        mTxtTitle.setText(mBean.getTitle());
        mTxtNumber.setText(mBean.getViews());
        mTxtTime.setText(DateUtils.getStandardDate(mBean.getCtime()));

        //VideoView与MediaController建立关联
        initVideoView();


        // Absolute http or https paths are used as given, and any other path is appended to the
        // fixed host prefix. For example, "/v/1.mp4" becomes that prefix followed by "/v/1.mp4".
        String path = "";
        //设置VideoView路径
        if (mBean.getPath().startsWith("http://") || mBean.getPath().startsWith("https://")) {
            path = mBean.getPath();
        } else {
            path = "http://m25.example" + mBean.getPath();
        }
        LogUtils.e("test", "path: " + path);
        Uri uri = Uri.parse(path);

        mVideoView.setVideoURI(uri);

        //开始播放视频
        mVideoView.start();

        //让VideoView获取焦点
        mVideoView.requestFocus();

        // The count shown is raised only when this request succeeds; on failure, both the count
        // and playback are left as they are.
        play(mBean.getVid());
    }

    private void initVideoView() {
        // The controller and the VideoView are linked in both directions so that its play, pause
        // and seek controls drive this VideoView.
        MediaController mediaController = new MediaController(this);
        //VideoView与MediaController建立关联
        mVideoView.setMediaController(mediaController);
        //让MediaController与VideoView建立关联
        mediaController.setMediaPlayer(mVideoView);

    }

    private void play(String vid) {
        HttpClient.getIns().createService(LecturerBarService.class).playVideo(vid).enqueue(new MyCallback<BaseBean<String>>() {
            @Override
            public void onSucc(Response<BaseBean<String>> response) {
                //播放成功
                mBean.setViews(String.valueOf(Integer.valueOf(mBean.getViews()) + 1));
                // The bean's views value has just been raised by one from its integer string, for
                // example "41" to "42", so it must be a decimal integer for that parse.
                mTxtNumber.setText(mBean.getViews());
                //通知视频播放次数已更新
                Message msg = new Message();
                // Subscribers match on 10056 to learn the play count changed; obj is the video's vid.
                msg.what = 10056;
                msg.obj = mBean.getVid();
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
}
