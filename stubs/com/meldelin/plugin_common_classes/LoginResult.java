/*
 * Stand-in for the host's shared bean: the logged-in player that the SDK hands to the game's listener.
 */
package com.meldelin.plugin_common_classes;

public class LoginResult {
    private String uid;
    private String user_name;
    private String nick_name;
    private String sid;
    private int is_vip;
    private String token;
    private String profile;
    private String trueName;
    private String idCard;
    private String userSex;
    private String buoyState;
    private String purseState;
    private int reward_report;
    private int trueNameSwitch;
    private int isBindMobile;
    private String mobile;
    private int fcm;
    private int isOldUser;
    private int adult;
    private int delay_real_name;
    private int heart_beat;
    private String extension;
    private int coupon_num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setBuoyState(String buoyState) {
        this.buoyState = buoyState;
    }

    public void setPurseState(String purseState) {
        this.purseState = purseState;
    }

    public void setReward_report(int reward_report) {
        this.reward_report = reward_report;
    }

    public int getTrueNameSwitch() {
        return trueNameSwitch;
    }

    public void setTrueNameSwitch(int trueNameSwitch) {
        this.trueNameSwitch = trueNameSwitch;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFcm(int fcm) {
        this.fcm = fcm;
    }

    public void setIsOldUser(int isOldUser) {
        this.isOldUser = isOldUser;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setDelay_real_name(int delay_real_name) {
        this.delay_real_name = delay_real_name;
    }

    public int getHeart_beat() {
        return heart_beat;
    }

    public void setHeart_beat(int heart_beat) {
        this.heart_beat = heart_beat;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }
}
