/*
 * Message record built through setters; id, title, content and create time can be read, while game
 * ids, version, status, creator and the read flag can only be set.
 */
package com.gartatia.inner.bean;

/**
 * 浮点消息
 */
public class NewsBean {

    private String id;
    private String title;
    private String content;
    private String game_id;
    private String game_sub_id;
    private String ver_id;
    private String status;
    private String create_user;
    /**
     * Kept as a String, so any ordering by it is textual, not chronological.
     */
    private String create_time;
    /**
     * Starts false and has no getter, so the read state cannot be queried through this class.
     */
    private boolean read;       // 是否已读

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

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_sub_id(String game_sub_id) {
        this.game_sub_id = game_sub_id;
    }

    public void setVer_id(String ver_id) {
        this.ver_id = ver_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
