/*
 * Pay option that sorts by its order field; name and order have setters only.
 */
package com.gartatia.inner.bean;

/**
 * 支付方式，按order从小到大排序
 */
public class PayChannelBean implements Comparable<PayChannelBean> {

    private String type;        // "3" 支付宝，"10" 微信，"101" 红包余额，"21" 游币，"4" 代金券，"6" 平台币
    private String name;
    private int order;
    private int recommend;      // 1 显示推荐

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * Integer.compare avoids the overflow that order - another.order could give; equal orders
     * compare as 0, so a stable sort such as Collections.sort keeps such options in input order.
     */
    @Override
    public int compareTo(PayChannelBean another) {
        return Integer.compare(order, another.order);
    }
}
