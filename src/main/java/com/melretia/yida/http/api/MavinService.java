package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.IssueBean;
import com.melretia.yida.bean.IssueCommentBean;
import com.melretia.yida.bean.MavinHomePageBean;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.bean.QuestionDetailBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TalkBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 专家相关的接口
 */
public interface MavinService {

    // 专家列表
    @GET("api/expert/lists")
    Call<ResultList<MavinListBean>> getMavinList(@QueryMap Map<String, String> params);

    // 专家主页
    @GET("api/expert/ehome")
    Call<MavinHomePageBean> getMavinHomePage(@QueryMap Map<String, String> params);

    // 获取专家问题列表
    @GET("api/expert/questions")
    Call<ResultList<IssueBean>> getQuesteionList(@QueryMap Map<String, String> params);

    // 获取提问对话
    @GET("api/expert/appends")
    Call<ResultList<TalkBean>> getQuestionAppends(@Query("page") int page, @Query("qid") String qid);

    // 获取问题详情
    @GET("api/expert/qdetail")
    Call<QuestionDetailBean> getQuestionDetail(@QueryMap Map<String, String> params);

    // 获取评论列表
    @GET("api/expert/comments")
    Call<ResultList<IssueCommentBean>> getComments( @Query("page") int page,@Query("qid") String qid);

    // 评论
    @GET("api/expert/addcomment")
    Call<BaseBean<String>> addComment(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid, @Query("txt") String txt);

    // 回答
    @GET("api/expert/answer")
    Call<BaseBean<String>> answer(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid, @Query("txt") String txt);

    // 提问
    @GET("api/expert/ask")
    Call<BaseBean<String>> ask(@QueryMap Map<String, String> params);

    // 追问
    @GET("api/expert/addappend")
    Call<BaseBean<String>> addAppend(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid, @Query("txt") String txt, @Query("type") int type);

    // 收藏问题
    @GET("api/expert/collect")
    Call<BaseBean<String>> collect(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid);

    // 取消收藏
    @GET("api/expert/cancelcollect")
    Call<BaseBean<String>> cancelCollect(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid);

}
