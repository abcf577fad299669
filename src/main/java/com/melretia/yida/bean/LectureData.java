/*
 * Extends BaseBean<LectureData>, so the same class is both the response envelope and the saved
 * application held in its data. It holds type, rname, phone, places, email, idcard and the two
 * card pictures cardfront and cardback. It also holds three lists of certificate picture strings,
 * realcert, authcert and matchcert, all read through getters only.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * My lecturer application as saved on the server (user/authtchinfo).
 */
public class LectureData extends BaseBean<LectureData> {
    private String type;
    private String rname;
    private String phone;
    private String places;
    private String email;
    private String idcard;
    private String cardfront;
    private String cardback;
    private List<String> realcert;
    private List<String> authcert;
    private List<String> matchcert;

    public String getType() {
        return type;
    }

    public String getRname() {
        return rname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaces() {
        return places;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getCardfront() {
        return cardfront;
    }

    public String getCardback() {
        return cardback;
    }

    public List<String> getRealcert() {
        return realcert;
    }

    public List<String> getAuthcert() {
        return authcert;
    }

    public List<String> getMatchcert() {
        return matchcert;
    }
}
