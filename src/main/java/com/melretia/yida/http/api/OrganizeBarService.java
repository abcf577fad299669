/*
 * Declares Retrofit calls for organisation listings, an organisation home page and its teacher
 * list. The list and home calls take caller-built query maps, while the teacher list is paged by
 * orgid and page.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.OrganizeDetailBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TeachersBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 机构wrapper
 */

public interface OrganizeBarService {

    @GET("api/organize/lists")
    Call<ResultList<OrganizeListBean>> getOrganizeList(@QueryMap Map<String, String> params);

    /**
     * Parsed straight into OrganizeDetailBean, with no BaseBean wrapper.
     */
    @GET("api/organize/ohome")
    Call<OrganizeDetailBean> getOrganizeDetail(@QueryMap Map<String, String> params);

    @GET("api/organize/teachers")
    Call<ResultList<TeachersBean>> getOrganizeTeachers(@Query("orgid") String id,
                                                       @Query("page") int page);
}
