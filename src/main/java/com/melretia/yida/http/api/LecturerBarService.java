package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.LecturerHomeBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.bean.VideosBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 讲师吧相关的接口
 */
public interface LecturerBarService {

    //  获取师资列表
    @GET("api/teacher/lists")
    Call<ResultList<TeachersBean>> getLecturerList(@QueryMap Map<String,String> params);

    // 获取老师主页
    @GET("api/teacher/thome")
    Call<LecturerHomeBean> getLecturerHome(@QueryMap Map<String,String> params);

    // 获取老师课表
    @GET("api/teacher/schedule1")
    Call<BaseBean<List<String>>> getLecturerSchedule(@Query("tid") String tid);

    // 获取对应老师视频列表
    @GET("api/teacher/videos")
    Call<ResultList<VideosBean>> getVideos(@Query("tid") String tid, @Query("page") int page);

    // 视频播放once
    @GET("api/teacher/playvideo")
    Call<BaseBean<String>> playVideo(@Query("vid") String vid);
}
