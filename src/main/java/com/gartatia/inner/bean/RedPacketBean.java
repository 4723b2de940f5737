/*
 * Mutable holder for a red-packet balance, an Alipay binding flag and a WeChat binding status,
 * code and message. RedPackService fills it from server replies through these same setters: the
 * balance and Alipay flag come from one request, and the three WeChat fields from another.
 * toString prints every field as name:value, one per line, with no trailing newline.
 */
package com.gartatia.inner.bean;

public class RedPacketBean {
    private float red_money;//红包数量
    private int bind_alipay;//是否绑定阿里账号
    private int weChatstatus;//微信绑定状态
    private int weChatCode;//微信绑定码
    private String weChatMsg;
    public float getRed_money() {
        return red_money;
    }

    public void setRed_money(float red_money) {
        this.red_money = red_money;
    }

    public int getBind_alipay() {
        return bind_alipay;
    }

    public void setBind_alipay(int bind_alipay) {
        this.bind_alipay = bind_alipay;
    }

    public int getWeChatstatus() {
        return weChatstatus;
    }

    public void setWeChatstatus(int weChatstatus) {
        this.weChatstatus = weChatstatus;
    }

    public int getWeChatCode() {
        return weChatCode;
    }

    public void setWeChatCode(int weChatCode) {
        this.weChatCode = weChatCode;
    }

    public String getWeChatMsg() {
        return weChatMsg;
    }

    public void setWeChatMsg(String weChatMsg) {
        this.weChatMsg = weChatMsg;
    }

    @Override
    public String toString() {
        return "red_money:" + red_money + "\n" +
                        "bind_alipay:" + bind_alipay + "\n" +
                        "weChatstatus:" + weChatstatus + "\n" +
                        "weChatCode:" + weChatCode + "\n" +
                        "weChatMsg:" + weChatMsg;
    }
}
