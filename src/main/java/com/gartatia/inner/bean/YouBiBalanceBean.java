/*
 * Balance of coin and point; only coin can be read back.
 */
package com.gartatia.inner.bean;

/**
 * 游币余额
 */
public class YouBiBalanceBean {

    private int coin;
    private int point;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
