/*
 * Holds each home page section as its own list: courses, orgs, teachers, experts, shops, demands
 * and goods, each typed with its matching row bean and read through getters only. The course rows
 * are CourseBean, so they carry the itemType used by the multi-layout course list.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * The home page sections (common/home).
 */
public class HomePageBean {
    private List<CourseBean> course;
    private List<OrganizeListBean> org;
    private List<TeachersBean> teacher;
    private List<MavinListBean> expert;
    private List<RankingListBean> shop;
    private List<NeedListBean> demand;
    private List<GoodsBean> goods;

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<OrganizeListBean> getOrg() {
        return org;
    }

    public List<TeachersBean> getTeacher() {
        return teacher;
    }

    public List<MavinListBean> getExpert() {
        return expert;
    }

    public List<RankingListBean> getShop() {
        return shop;
    }

    public List<NeedListBean> getDemand() {
        return demand;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
