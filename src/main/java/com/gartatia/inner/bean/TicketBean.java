/*
 * Coupon record filled through setters, with two int flags for its receive state and a condition
 * list built one entry at a time. Money amounts and the expiry date are kept as Strings exactly as
 * set. Of the fields, only money_limit has no getter.
 */
package com.gartatia.inner.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券
 */
public class TicketBean {

    private String coupon_id;
    private String coupon_money;
    private String coupon_name;
    private String expdate;
    private int is_receive;         // 0 未领取，1 已领取，2 支付时可用
    private String money_limit;
    private String money_limit_str;
    private String order_coupon_id;
    private int can_receive;        // 1 可领取
    private List<String> conditions; // 领取条件，没有时为null

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getExpdate() {
        return expdate;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public void setMoney_limit(String money_limit) {
        this.money_limit = money_limit;
    }

    public String getMoney_limit_str() {
        return money_limit_str;
    }

    public void setMoney_limit_str(String money_limit_str) {
        this.money_limit_str = money_limit_str;
    }

    public String getOrder_coupon_id() {
        return order_coupon_id;
    }

    public void setOrder_coupon_id(String order_coupon_id) {
        this.order_coupon_id = order_coupon_id;
    }

    public int getCan_receive() {
        return can_receive;
    }

    public void setCan_receive(int can_receive) {
        this.can_receive = can_receive;
    }

    /**
     * Returns the live list, or null when addCondition was never called; callers must check for
     * null, and edits through the result change this bean.
     */
    public List<String> getConditions() {
        return conditions;
    }

    /**
     * Creates the list on first use, so no conditions means null and not an empty list; duplicates
     * are kept, e.g. adding "a" twice gives [a, a].
     */
    public void addCondition(String condition) {
        if (conditions == null) {
            conditions = new ArrayList<String>();
        }
        conditions.add(condition);
    }
}
