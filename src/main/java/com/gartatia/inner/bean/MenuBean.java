/*
 * Menu entry whose fields are mostly write-only: only the type and button text have getters, so
 * show flag, order, icon and text are set but cannot be read here.
 */
package com.gartatia.inner.bean;

/**
 * 浮点菜单项（sdk.game.config的panel_config）
 */
public class MenuBean {

    /**
     * Matched by number; any value other than the three listed has no meaning in this class.
     */
    private int pc_type;        // 101 礼包，105 VIP客服，106 钱包
    private int pc_show;
    private int pc_order;
    private String pc_btn;      // 按钮文字
    private String pc_icon;
    private String pc_text;

    public int getPc_type() {
        return pc_type;
    }

    public void setPc_type(int pc_type) {
        this.pc_type = pc_type;
    }

    public void setPc_show(int pc_show) {
        this.pc_show = pc_show;
    }

    public void setPc_order(int pc_order) {
        this.pc_order = pc_order;
    }

    public String getPc_btn() {
        return pc_btn;
    }

    public void setPc_btn(String pc_btn) {
        this.pc_btn = pc_btn;
    }

    public void setPc_icon(String pc_icon) {
        this.pc_icon = pc_icon;
    }

    public void setPc_text(String pc_text) {
        this.pc_text = pc_text;
    }
}
