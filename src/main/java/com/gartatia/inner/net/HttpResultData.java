/*
 * Holds the state and data parts of an API response and turns them back into JSON text.
 */
package com.gartatia.inner.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回结果：state {code, msg}，code为1表示成功；data为返回的数据，可能为空
 */
public class HttpResultData {

    public JSONObject state;
    public JSONObject data;

    /**
     * 返回JSON文本：{"state":{...},"data":{...}}，data为空时不写
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        // On a JSONException the error is only printed, and whatever was put so far is returned; a
        // null state leaves its key out.
        try {
            json.put("state", state);
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
