/*
 * Holds one course's details as strings plus a list of picture strings, and extends BaseBean with
 * itself as the type argument. Every scalar, including prices, the is-prefixed flags and stara
 * through stare, is a string. Callers must parse numbers and compare flag values themselves.
 * Getters and setters only pass references, so the pictures list is shared with whoever set it.
 */
package com.melretia.yida.bean;

import java.util.List;

public class CourseDetailBean extends BaseBean<CourseDetailBean> {
	private String phone;

    /**
     * Field and accessor names such as attatch and market_price are kept exactly as spelled;
     * renaming one changes what any name-based mapping of this bean sees.
     */
    private String attatch;
    /**
     * Five separate star strings, stara to stare, sit beside the single stars field below, and
     * nothing here derives one from the others.
     */
    private String stara;
    private String starb;
    private String starc;
    private String stard;
    private String stare;
	private String address;
	private String category;
	private String cid;
	private String days;
	private String deposit;
	private String endtime;
	private String gname;
	/**
	 * iscollect, iscp, isinvoice and istravelfee are strings, not booleans; which values mean yes
	 * is decided by whoever fills and reads the bean.
	 */
	private String iscollect;
	private String iscp;
	private String isinvoice;
	private String istravelfee;
	/**
	 * market_price and price are strings, so a caller showing a saving must parse both; for "150"
	 * and "120" that gives 30, and a null or non-numeric value needs its own handling.
	 */
	private String market_price;
	private String poster;
	private String price;
	private String sales;
	private String scopes;
	private String stars;
	/**
	 * starttime and endtime are stored as given, with no format check and no check that the end
	 * follows the start.
	 */
	private String starttime;
	private String targets;
	private String teachname;
	private String tid;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAttatch() {
		return attatch;
	}

	public void setAttatch(String attatch) {
		this.attatch = attatch;
	}

	public String getStara() {
		return stara;
	}

	public void setStara(String stara) {
		this.stara = stara;
	}

	public String getStarb() {
		return starb;
	}

	public void setStarb(String starb) {
		this.starb = starb;
	}

	public String getStarc() {
		return starc;
	}

	public void setStarc(String starc) {
		this.starc = starc;
	}

	public String getStard() {
		return stard;
	}

	public void setStard(String stard) {
		this.stard = stard;
	}

	public String getStare() {
		return stare;
	}

	public void setStare(String stare) {
		this.stare = stare;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getIscollect() {
		return iscollect;
	}

	public void setIscollect(String iscollect) {
		this.iscollect = iscollect;
	}

	public String getIscp() {
		return iscp;
	}

	public void setIscp(String iscp) {
		this.iscp = iscp;
	}

	public String getIsinvoice() {
		return isinvoice;
	}

	public void setIsinvoice(String isinvoice) {
		this.isinvoice = isinvoice;
	}

	public String getIstravelfee() {
		return istravelfee;
	}

	public void setIstravelfee(String istravelfee) {
		this.istravelfee = istravelfee;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getScopes() {
		return scopes;
	}

	public void setScopes(String scopes) {
		this.scopes = scopes;
	}

	public String getStars() {
		return stars;
	}

	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getTargets() {
		return targets;
	}

	public void setTargets(String targets) {
		this.targets = targets;
	}

	public String getTeachname() {
		return teachname;
	}

	public void setTeachname(String teachname) {
		this.teachname = teachname;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Declared after the accessors; getPictures returns the very list that was set, or null if
	 * setPictures was never called.
	 */
	private List<String> pictures;

	public List<String> getPictures() {
		return pictures;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}
}
