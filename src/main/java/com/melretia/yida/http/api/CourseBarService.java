package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyResultBean;
import com.melretia.yida.bean.CourseBarCommentBean;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.bean.CourseDetailBean;
import com.melretia.yida.bean.CourseRecordBean;
import com.melretia.yida.bean.ResultList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 课程吧相关的接口
 */
public interface CourseBarService {

    //  课程列表1, 课程列表2
    @GET("api/course/lists")
    Call<ResultList<CourseBean>> getCourseList(@QueryMap Map<String,String> params);

    // 获取课程记录
    @GET("api/course/records")
    Call<ResultList<CourseRecordBean>> getRecords(@Query("cid") String cid, @Query("page") int page);

    // 获取课程评论
    @GET("api/course/comments")
    Call<ResultList<CourseBarCommentBean>> getComments(@Query("cid") String cid, @Query("page") int page);

    // 收藏
    @GET("api/course/collect")
    Call<BaseBean<String>> collect(@Query("uid") String uid, @Query("ucode") String ucode, @Query("cid") String cid);

    // 取消收藏
    @GET("api/course/cancelcollect")
    Call<BaseBean<String>> cancelCollect(@Query("uid") String uid, @Query("ucode") String ucode, @Query("cid")String cid);

    // 购买
    @GET("api/course/buy")
    Call<BaseBean<String>> buy(@QueryMap Map<String,String> params);

    // 购买
    @GET("api/course/buy")
    Call<BaseBean<BuyResultBean>> buyCourse(@QueryMap Map<String,String> params);

    // 申请上课
    @GET("api/course/apply")
    Call<BaseBean<String>> applyCourse(@QueryMap Map<String,String> params);

    //  详情
    @GET("api/course/detail")
    Call<CourseDetailBean> getCourseDetail(@QueryMap Map<String,String> params);
}
