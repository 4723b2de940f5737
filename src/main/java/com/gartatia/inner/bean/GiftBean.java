/*
 * Mutable gift record filled through setters; status, usage time and user id can be set but have
 * no getters here.
 */
package com.gartatia.inner.bean;

/**
 * 礼包
 */
public class GiftBean {

    private String id;
    private String title;
    private String content;
    private String exchange_method;     // 兑换方式
    /**
     * Being seconds, compare it with System.currentTimeMillis() / 1000, or multiply by 1000 before
     * building a Date.
     */
    private long deadline;              // 截止时间（秒）
    private int status;
    private String usage_time;
    private String user_id;
    private String user_name;           // 领取人，为空表示未领取
    private String gift_code;           // 领取到的礼包码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExchange_method() {
        return exchange_method;
    }

    public void setExchange_method(String exchange_method) {
        this.exchange_method = exchange_method;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsage_time(String usage_time) {
        this.usage_time = usage_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Both null and empty mean unclaimed; this getter returns the value as set without turning one
     * into the other.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGift_code() {
        return gift_code;
    }

    public void setGift_code(String gift_code) {
        this.gift_code = gift_code;
    }
}
