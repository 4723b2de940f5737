/*
 * Fetches and updates coupon data for the logged-in user by posting form fields to server
 * endpoints, with the user name read from the ControlCenter singleton's login result on each call.
 * Each method sends its request through the BHttpUtil singleton, parses the reply as JSON and
 * treats state.code equal to 1 as success. The list methods turn each element of the "data" array
 * into a TicketBean. Any exception is printed and swallowed, so callers get 0, null or no change
 * instead of an error. getUserOtherInfo is the only method that writes shared state: it copies the
 * coupon count back into the login result.
 */
package com.gartatia.inner.service;

import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketService {

    /**
     * Returns data.num when state.code is 1 and 0 otherwise. Every failure also returns 0, so a
     * zero count cannot be told apart from an error. Failures include having no login result, a
     * network error, a body that is not JSON, or a reply without "state" (optJSONObject gives null
     * and optInt then throws).
     */
    public int getUserCouponNum() {
        try {
            int couponNum = 0;
            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());

            HttpResultData resultData = new HttpResultData();
            String url = Constants.USER_CONPON_NUM;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            resultData.state = jObject.optJSONObject("state");
            resultData.data = jObject.optJSONObject("data");
            int code = resultData.state.optInt("code");
            // Example: {"state":{"code":1},"data":{"num":5}} returns 5, and {"state":{"code":0}}
            // returns 0. If "data" is missing while code is 1, the null data throws inside the try
            // and the method also returns 0.
            if (code == 1) {
                couponNum = resultData.data.optInt("num", 0);
            }
            return couponNum;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Returns an empty list when state.code is not 1, a filled list on success, and null on any
     * exception. Callers must therefore handle both null and empty.
     */
    public List<TicketBean> getUserAllCouponList() {
        try {
            List<TicketBean> list = new ArrayList<TicketBean>();

            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());

            HttpResultData resultData = new HttpResultData();
            String url = Constants.CAN_RECEIVE_COUPON_LIST;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            resultData.state = jObject.optJSONObject("state");
            int code = resultData.state.optInt("code");
            if (code == 1) {
                // optJSONArray yields null when "data" is absent or not an array. The length()
                // call then throws, and the whole method returns null.
                JSONArray jsonArray = jObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object jsonIn = jsonArray.get(i);
                    // Each element is re-parsed from its string form. An element that is not a
                    // JSON object fails here and aborts the entire list with null, not just that
                    // entry.
                    JSONObject jsonEvery = new JSONObject(jsonIn.toString());
                    TicketBean ticketBean = new TicketBean();
                    // Missing string fields default to "" and missing flag fields default to 0, so
                    // a bean is always built even from a sparse element.
                    ticketBean.setCoupon_id(jsonEvery.optString("coupon_id",""));
                    ticketBean.setCoupon_money(jsonEvery.optString("coupon_money",""));
                    ticketBean.setCoupon_name(jsonEvery.optString("coupon_name",""));
                    ticketBean.setExpdate(jsonEvery.optString("expdate",""));
                    ticketBean.setIs_receive(jsonEvery.optInt("is_receive",0));
                    ticketBean.setMoney_limit(jsonEvery.optString("money_limit",""));
                    ticketBean.setMoney_limit_str(jsonEvery.optString("money_limit_str",""));
                    ticketBean.setOrder_coupon_id(jsonEvery.optString("order_coupon_id",""));
                    ticketBean.setCan_receive(jsonEvery.optInt("can_receive",0));

                    JSONArray jsonCondition = jsonEvery.optJSONArray("condition");
                    // Conditions are appended in array order. An absent or empty "condition" array
                    // leaves the bean with none added.
                    if ( jsonCondition != null && jsonCondition.length() > 0) {
                        for (int j = 0; j < jsonCondition.length(); j++) {
                            String value = jsonCondition.getString(j);
                            ticketBean.addCondition(value);
                        }
                    }
                    list.add(ticketBean);
                }
            }
            return list;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 领取卡券
     * @param coupon_id
     * @return
     */
    public HttpResultData receiveCoupon(String coupon_id){
        try {

            // Only the state object is filled in; data stays unset. Callers decide the outcome
            // from state.code, and a null return means the request or parsing threw.
            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());
            formParams.put("coupon_id", coupon_id);
            HttpResultData resultData = new HttpResultData();
            String url = Constants.RECEIVE_COUPON;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            // The state is not inspected here. A reply without "state" therefore returns a result
            // whose state is null, rather than null overall.
            resultData.state = jObject.optJSONObject("state");

            return resultData;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * payMoney is sent as given, with no parsing. The reply is mapped like the other lists, except
     * that "condition" arrays are not read. It returns an empty list when code is not 1 and null
     * on any exception.
     */
    public List<TicketBean> getUserPayCouponList(String payMoney) {
        try {
            List<TicketBean> list = new ArrayList<TicketBean>();

            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());
            formParams.put("payMoney", payMoney);

            HttpResultData resultData = new HttpResultData();
            String url = Constants.USER_PAY_CONPON_LIST;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            resultData.state = jObject.optJSONObject("state");
            int code = resultData.state.optInt("code");
            if (code == 1) {
                JSONArray jsonArray = jObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object jsonIn = jsonArray.get(i);
                    JSONObject jsonEvery = new JSONObject(jsonIn.toString());
                    TicketBean ticketBean = new TicketBean();
                    ticketBean.setCoupon_id(jsonEvery.optString("coupon_id",""));
                    ticketBean.setCoupon_money(jsonEvery.optString("coupon_money",""));
                    ticketBean.setCoupon_name(jsonEvery.optString("coupon_name",""));
                    ticketBean.setExpdate(jsonEvery.optString("expdate",""));
                    // The default here is 2, unlike the 0 used by the other list methods. An
                    // element without is_receive is therefore marked 2 in this list only.
                    ticketBean.setIs_receive(jsonEvery.optInt("is_receive",2));
                    ticketBean.setMoney_limit(jsonEvery.optString("money_limit",""));
                    ticketBean.setMoney_limit_str(jsonEvery.optString("money_limit_str",""));
                    ticketBean.setOrder_coupon_id(jsonEvery.optString("order_coupon_id",""));
                    ticketBean.setCan_receive(jsonEvery.optInt("can_receive",0));
                    list.add(ticketBean);
                }
            }
            return list;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a fixed is_use value of "1" along with the user name. Each element is parsed exactly
     * as in getUserAllCouponList, including its conditions. As there, the result is empty when
     * code is not 1 and null on any exception.
     */
    public List<TicketBean> getUserCouponList() {
        try {
            List<TicketBean> list = new ArrayList<TicketBean>();

            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());
            formParams.put("is_use", "1");

            HttpResultData resultData = new HttpResultData();
            String url = Constants.USER_CONPON_LIST;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            resultData.state = jObject.optJSONObject("state");
            int code = resultData.state.optInt("code");
            if (code == 1) {
                JSONArray jsonArray = jObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object jsonIn = jsonArray.get(i);
                    JSONObject jsonEvery = new JSONObject(jsonIn.toString());
                    TicketBean ticketBean = new TicketBean();
                    ticketBean.setCoupon_id(jsonEvery.optString("coupon_id",""));
                    ticketBean.setCoupon_money(jsonEvery.optString("coupon_money",""));
                    ticketBean.setCoupon_name(jsonEvery.optString("coupon_name",""));
                    ticketBean.setExpdate(jsonEvery.optString("expdate",""));
                    ticketBean.setIs_receive(jsonEvery.optInt("is_receive",0));
                    ticketBean.setMoney_limit(jsonEvery.optString("money_limit",""));
                    ticketBean.setMoney_limit_str(jsonEvery.optString("money_limit_str",""));
                    ticketBean.setOrder_coupon_id(jsonEvery.optString("order_coupon_id",""));
                    ticketBean.setCan_receive(jsonEvery.optInt("can_receive",0));

                    // The same null and empty guard as in getUserAllCouponList. Elements without
                    // conditions are still added to the list.
                    JSONArray jsonCondition = jsonEvery.optJSONArray("condition");
                    if ( jsonCondition != null && jsonCondition.length() > 0) {
                        for (int j = 0; j < jsonCondition.length(); j++) {
                            String value = jsonCondition.getString(j);
                            ticketBean.addCondition(value);
                        }
                    }

                    list.add(ticketBean);
                }
            }
            return list;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns nothing. Its only effect is to update the stored coupon count in the login result
     * when the server reports success. On failure, or when code is not 1, the stored count keeps
     * its previous value.
     */
    public void getUserOtherInfo(){
        try {

            Map<String, String> formParams = new HashMap<String, String>();
            formParams.put("username", ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name());

            HttpResultData resultData = new HttpResultData();
            String url = Constants.USER_OTHER_INFO;
            String res = BHttpUtil.getInstance().post(url, formParams);
            JSONObject jObject = new JSONObject(res);
            resultData.state = jObject.optJSONObject("state");
            resultData.data = jObject.optJSONObject("data");
            int code = resultData.state.optInt("code");
            if (code == 1) {
                // A successful reply that lacks coupon_num still writes 0. Example:
                // {"state":{"code":1},"data":{"coupon_num":3}} stores 3, while
                // {"state":{"code":1},"data":{}} stores 0.
                int coupon_num = resultData.data.optInt("coupon_num",0);
                // The login result is reached again through the singleton, so this write goes to
                // whatever object getBaseInfo() returns at this moment.
                ControlCenter.getInstance().getBaseInfo().loginResult.setCoupon_num(coupon_num);
            }
        }catch (Exception e)
        {
            // The count is set only after every earlier step succeeded, so a thrown exception
            // never leaves a partial update behind.
            e.printStackTrace();
        }
    }
}
