/*
 * Fetches the game's news list and tracks which items each user has read, using per-user keys in
 * shared preferences. requestMessage stores the context, loads the user's first-login flag and
 * read ids, and posts a signed request. On success it rebuilds newsList and counts unread items.
 * Read ids are kept as one string, each id followed by "*", and matched by substring. On a user's
 * first successful fetch every item counts as read and the flag is then saved as false, so only
 * ids that appear later count as new.
 */
package com.gartatia.inner.maneger;

import android.content.Context;
import android.util.Log;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.bean.NewsBean;
import com.gartatia.inner.bean.YouBiBalanceBean;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.CommonFunctionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FloatMessageManager {

    private static FloatMessageManager singleInstance;
    private Context mContext;
    public String mBoxPayUrl;
    public YouBiBalanceBean mUserBalance = new YouBiBalanceBean();
    public static final String READED_MESSAGE_ID = "zw_readed_message_id";
    public static final String FIRST_LOGIN = "zw_message_first_login";
    public static final String READED_MESSAGE_SPLIT = "*";
    /**
     * readMessageIdsCache holds the ids loaded from preferences. readIdCache is rebuilt on each
     * pass and saved as the new read list.
     */
    private String readMessageIdsCache, readIdCache;
    private boolean isFirstLogin;
    /**
     * newMessageSize is the number of unread items found by the last successful pass.
     */
    private int newMessageSize = 0,lastMessageSize;
    private String FLOAT_MESSAGE_RED = "float_message_red";
    private ArrayList<NewsBean> newsList = new ArrayList<>();
    private FloatMessageManager() {
    }

    public String getReadMessageIdsCache() {
        // Re-reads the preference on each call and overwrites the field. It needs mContext from
        // requestMessage and a login in BaseInfo to build the per-user key.
        readMessageIdsCache = CommonFunctionUtils.getStringKeyForValue(mContext, READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU());
        return readMessageIdsCache;
    }

    public void setReadMessageIdsCache(String readMessageIdsCache) {
        // Writes both the preference and the in-memory copy, so later getter calls and read checks
        // agree.
        CommonFunctionUtils.setSharePreferences(mContext, READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU(), readMessageIdsCache);
        this.readMessageIdsCache = readMessageIdsCache;
    }

    public int getNewMessageSize() {
        return newMessageSize;
    }

    public void setNewMessageSize(int newMessageSize) {
        this.newMessageSize = newMessageSize;
    }


    public ArrayList<NewsBean> getNewsList() {
        // Returns the live list, which requestMessage clears and refills in place. setNewsList
        // replaces the reference instead.
        return newsList;
    }

    public void setNewsList(ArrayList<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public static FloatMessageManager getInstance() {
        if (singleInstance == null) {
            singleInstance = new FloatMessageManager();
        }
        return singleInstance;
    }

    public void requestMessage(Context context) {
        mContext = context;
        // Must run after mContext is set, because it reads preferences through that context.
        initCacheMessageId();
        final BaseInfo mBaseInfo = ControlCenter.getInstance().getBaseInfo();
        String appKey = mBaseInfo.gAppKey;
        String appId = mBaseInfo.gAppId;
        String gChannel = mBaseInfo.gChannnel;
        String uuid = mBaseInfo.UUID;
        String gPackageName = mBaseInfo.packageName;
        JSONObject dObj = new JSONObject();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String decryptChannel = initInfo.getChannel_ID();
            String logicChannel = initInfo.getLogicChannel();
            String androidVersion = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String u8OldChannel = initInfo.getU8OldChannel();
            dObj.put("decryptChannel", decryptChannel == null ? "" : decryptChannel);
            dObj.put("unDecryptChannel", logicChannel);
            dObj.put("androidVersion", androidVersion);
            dObj.put("manufacturer", manufacturer);
            dObj.put("phoneModel", phoneModel);
            dObj.put("oldChannel", u8OldChannel);
            dObj.put("channel", gChannel);
            dObj.put("udid", uuid);
            dObj.put("packageName", gPackageName);
            // The channel appears twice, as channel and as ver_id. The whole object is signed with
            // appId and appKey for the sdk.game.newslist service. The same service name, app id,
            // android id, JSON text and signature are then posted as form fields.
            dObj.put("ver_id", mBaseInfo.gChannnel);

            String sign = CommonFunctionUtils.getSignString("sdk.game.newslist", appId, appKey, dObj);
            final HttpResultData resultBean = new HttpResultData();

            Map<String, String> postMap = new HashMap<>();
            postMap.put("service", "sdk.game.newslist");
            postMap.put("appid", appId);
            postMap.put("androidId", mBaseInfo.androidId);
            postMap.put("data", dObj.toString());
            postMap.put("sign", sign);

            String body = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/newslist", postMap);
            JSONObject root = new JSONObject(body);

            resultBean.state = root.optJSONObject("state");

            JSONArray dataArray = root.optJSONArray("data");
            Log.i("gameSDK:", "getMessage:" + dataArray);
            // Only code 1 with a non-empty data array replaces the list. Any other code, or a null
            // or empty array, leaves the previous newsList and newMessageSize as they were.
            if (resultBean.state.optInt("code", 0) == 1) {
                if (dataArray == null) {
                    return;
                }
                if(dataArray != null && dataArray.length() != 0){
                    // The list is cleared before parsing. An element that is not a JSON object
                    // throws at the cast, ends the loop, and is printed by the catch below.
                    newsList.clear();
                    for (int i = 0; i < dataArray.length(); i++) {
                        NewsBean newsBean = new NewsBean();
                        JSONObject jsonObject = (JSONObject) dataArray.get(i);

                        newsBean.setId(jsonObject.optString("id"));
                        newsBean.setTitle(jsonObject.optString("title"));

                        newsBean.setContent(jsonObject.optString("content"));
                        newsBean.setGame_id(jsonObject.optString("game_id"));
                        newsBean.setGame_sub_id(jsonObject.optString("game_sub_id"));
                        newsBean.setVer_id(jsonObject.optString("ver_id"));
                        newsBean.setStatus(jsonObject.optString("status"));
                        newsBean.setCreate_user(jsonObject.optString("create_user"));
                        newsBean.setCreate_time(jsonObject.optString("create_time"));
                        newsList.add(newsBean);
                    }
                    initReadCache();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the read list from the current newsList only, so ids the server no longer returns
     * drop out of the stored string. Prefixing "*" lets the first id match too. With cache "3*7*"
     * the test string is "*3*7*", which contains "*7*" for id 7 but not "*17*" for id 17. Ids
     * stored earlier count as read, and on first login every item does.
     */
    private void initReadCache() {
        newMessageSize = 0;
        readIdCache = "";
        for (int i = 0; i < newsList.size(); i++) {
            NewsBean newsBean = newsList.get(i);
            if (isFirstLogin || (READED_MESSAGE_SPLIT + readMessageIdsCache).contains(READED_MESSAGE_SPLIT + newsBean.getId() + READED_MESSAGE_SPLIT)) {
                newsBean.setRead(true);
                readIdCache = readIdCache + newsBean.getId() + READED_MESSAGE_SPLIT;
            } else {
                newMessageSize++;
                LogUtil.d("有新消息 newMessageSize =" + newMessageSize);
            }
        }
        // Saves the rebuilt ids and clears this user's first-login flag, so the next pass compares
        // against the saved list.
        CommonFunctionUtils.setSharePreferences(mContext, READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU(), readIdCache);
        CommonFunctionUtils.setSharePreferences(mContext, FIRST_LOGIN + ControlCenter.getInstance().getBaseInfo().login.getU(), false);
        LogUtil.d("信息缓存key=" + READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU());
    }

    private void initCacheMessageId() {
        // A user with no stored flag gets true, which makes initReadCache mark every item read on
        // that first pass.
        isFirstLogin = CommonFunctionUtils.getStringKeyForBoolValue(mContext, FIRST_LOGIN + ControlCenter.getInstance().getBaseInfo().login.getU(), true);
        readMessageIdsCache = CommonFunctionUtils.getStringKeyForValue(mContext, READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU());
    }
    /**
     * Uses the same read test as initReadCache but on a copy, with the read ids re-read through
     * getReadMessageIdsCache. Each read item is moved to the end of the copy, and the copy becomes
     * newsList. Unread items therefore come first, then read ones, each group in server order. For
     * example, A (read), B, C (read) becomes B, A, C.
     */
    private void rankMessageList() {
        newMessageSize = 0;
        readIdCache = "";
        String readedMessageIds = getInstance().getReadMessageIdsCache();
        ArrayList<NewsBean> lastList = new ArrayList<NewsBean>(newsList);

        for (int i = 0; i < newsList.size(); i++) {
            NewsBean newsBean = newsList.get(i);
            if (isFirstLogin || (READED_MESSAGE_SPLIT + readedMessageIds).contains(READED_MESSAGE_SPLIT + newsBean.getId() + READED_MESSAGE_SPLIT)) {
                newsBean.setRead(true);
                lastList.remove(newsBean);
                lastList.add(newsBean);
                readIdCache = readIdCache + newsBean.getId()+ READED_MESSAGE_SPLIT;
            } else {
                newMessageSize++;
            }
        }

        FloatMessageManager.getInstance().setNewsList(lastList);

        CommonFunctionUtils.setSharePreferences(mContext, FIRST_LOGIN + ControlCenter.getInstance().getBaseInfo().login.getU(), false);
        CommonFunctionUtils.setSharePreferences(mContext, READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU(), readIdCache);
        LogUtil.d("信息缓存key=" + READED_MESSAGE_ID + ControlCenter.getInstance().getBaseInfo().login.getU());
    }


}
