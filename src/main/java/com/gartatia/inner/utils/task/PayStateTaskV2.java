/*
 * Asks the server which payment path applies to a PayParam, then branches on the UI thread. With
 * code 1 and payState 1 it parses the payChannel object into PayChannelBean entries, stores them
 * on ControlCenter and opens the pay-method dialog. With code 1 and any other payState it hands
 * off to ControlCenter.H5Pay. A null response, a code other than 1 or a parse error reports
 * COM_PAY_FAIL instead.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;

import com.meldelin.plugin_common_classes.PayParam;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.bean.PayChannelBean;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class PayStateTaskV2 {

    private Activity mContext;
    /**
     * Written by the worker thread and read by the UI-thread runnable posted after it. If the
     * service call throws, the field is not reassigned and keeps its previous value, which is null
     * on first use.
     */
    private HttpResultData result;

    public PayStateTaskV2(Activity context) {
        mContext = context;
    }

    public void getPayStateV2(final PayParam payParam) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = new PayService().getPayStateV2(payParam);
                }catch (Exception e){
                    e.printStackTrace();
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(result==null){
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "获取支付渠道返回为空");
                            return;
                        }
                        try {
                            int code = result.state.optInt("code");
                            if(code==1){
                                // Stored for every code-1 response, before payState decides the
                                // path; a missing key gives 0.
                                ControlCenter.getInstance().mPayTrueNameSwitch = result.data.optInt("pay_real_name_auth");
                                LogUtil.e("getPayState:" + result.data);
                                int payState = result.data.optInt("payState");
                                if (payState == 1) {
                                    JSONObject object = result.data.getJSONObject("payChannel");
                                    Iterator<String> iterator = object.keys();
                                    ArrayList<PayChannelBean> list = new ArrayList<>();
                                    while ((iterator.hasNext())){
                                        String key = iterator.next();
                                        // Each channel value is read as a string and parsed again,
                                        // so one value that is not JSON object text fails the
                                        // whole response as a parse error. Example: key "x" with
                                        // {"name":"A","order":2,"is_recommend":1} becomes a bean
                                        // with type "x", name A, order 2, recommend 1.
                                        String json = object.optString(key);
                                        JSONObject channelJson = new JSONObject(json);
                                        PayChannelBean bean = new PayChannelBean();
                                        bean.setType(key);
                                        bean.setName(channelJson.optString("name"));
                                        bean.setOrder(channelJson.optInt("order"));
                                        bean.setRecommend(channelJson.optInt("is_recommend"));
                                        list.add(bean);
                                    }
                                    // The list follows the JSON key iteration order; the order
                                    // field is only copied, not sorted here.
                                    ControlCenter.getInstance().mPayChannelList = list;
                                    //选择支付方式
                                    ControlUI.getInstance().showPayDialog();
                                } else{
                                    ControlCenter.getInstance().H5Pay(payParam);
                                }
                            }else {
                                String msg = result.state.optString("msg");
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"获取订单信息错误，msg:"+msg);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"解析订单错误");
                        }
                    }
                });
            }
        }).start();
    }
}
