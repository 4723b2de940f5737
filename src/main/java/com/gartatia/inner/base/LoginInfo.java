/*
 * Holds an account name and password; both default to the empty string, and the name is fixed
 * after construction while the password can change.
 */
package com.gartatia.inner.base;

/**
 * 保存的账号：账号名和密码。空账号名表示没有账号。
 */
public class LoginInfo {

    private String u = "";
    private String p = "";

    public LoginInfo() {
    }

    public LoginInfo(String u, String p) {
        this.u = u;
        this.p = p;
    }

    public String getU() {
        return u;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }
}
