/*
 * Shows the account registration screen: it validates the name and both passwords, requires the
 * agreement checkbox and a slide-verification result of "200", then passes the name and password
 * to LoadingRegDialog. The verification page is loaded into a WebView and reports back through the
 * AuthRegInterface JavaScript bridge, which writes mResult. When the init result turns
 * verification off, mResult is set to "200" up front. Moves back to login or out are sent as
 * messages 3 and 4 through the callback taken from ControlCenter in onAttach.
 */
package com.gartatia.inner.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.loading.LoadingRegDialog;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

public class AccountRegFragment extends BaseFragment implements View.OnClickListener {

    private Button mLogin;
    private TextView mReg;
    private WebView mWebView;
    private EditText mAcountEdit, mPsdEdit, mPsdEditComfrim;

    private Context mContext;
    private CheckBox mCheckBox;
    FragmentMsgCallback mListener;

    private BaseInfo baseInfo;
    /**
     * Holds the last result from the verification page. JavaScript bridge methods run on a WebView
     * background thread rather than the UI thread, which is why this is volatile. It starts empty,
     * so registration is refused until the page reports "200" or verification is switched off.
     */
    private volatile String mResult = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mListener = ControlCenter.getInstance().getMsgCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_fragment_account_reg"), null);
        mLogin = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "btn_confirm"));
        //从登录界面跳转txt_login 返回到登录界面
        mReg = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_login"));
        mAcountEdit = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_account"));
        mPsdEdit = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_psd"));

        mPsdEditComfrim = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_psd_confirm"));

        baseInfo = ControlCenter.getInstance().getBaseInfo();
        mReg.setOnClickListener(this);
        // Registration runs on ACTION_UP of this touch listener, after the same press-and-shrink
        // animation as the login button. Returning true consumes all the events.
        mLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLogin.animate()
                                .scaleX(0.92f)
                                .scaleY(0.92f)
                                .setDuration(50)
                                .start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mLogin.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(50)
                                .start();
                        break;
                    case MotionEvent.ACTION_UP:
                        mLogin.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(50)
                                .start();
                        // 注册
                        String loginName = mAcountEdit.getText().toString().trim();
                        String loginPassw = mPsdEdit.getText().toString().trim();
                        String loginPassw2 = mPsdEditComfrim.getText().toString().trim();

                        // regName is stored on the shared BaseInfo before validation, so it holds
                        // whatever was typed even when registration is refused.
                        baseInfo.regName = loginName;
                        // Checks run in this order: field rules, then the checkbox, then the
                        // verification result. Only the first failure is shown.
                        String error = checkInput(loginName, loginPassw, loginPassw2);
                        if (error != null) {
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                        } else if (!mCheckBox.isChecked()) {
                            Toast.makeText(mContext, "请阅读并勾选用户协议及隐私协议", Toast.LENGTH_SHORT).show();
                        } else if (mResult.equals("200")) {
                            new LoadingRegDialog(ControlCenter.getInstance().getmContext(), loginName, loginPassw, mListener);
                        } else {
                            Toast.makeText(mContext, "验证码不通过：" + mResult, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return true;
            }
        });

        mReg.getPaint().setFlags(mReg.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLogin.getPaint().setFlags(mLogin.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Looked up after the touch listener is attached. The listener reads it only when a touch
        // arrives, which is after this line has run.
        mCheckBox = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "dialog_checkbox"));

        View login_textview_user_xieyi = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi"));
        login_textview_user_xieyi.setOnClickListener(this);
        View login_textview_privacy = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy"));
        login_textview_privacy.setOnClickListener(this);

        View back = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "yyback"));
        back.setOnClickListener(this);
        mWebView = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "webview_getcode"));
        //初始化webView
        initWebViewCode(mWebView);
        //注册滑动验证回调接口
        mWebView.addJavascriptInterface(new AuthRegInterface(), "AuthRegInterface");
        //加载验证页面
        mWebView.loadUrl(initParams());
        // A reg_yzm_state of 1 hides the ll_web container and marks verification as passed.
        if (ControlCenter.getInstance().getmInitResult().getReg_yzm_state() == 1) {
            //关闭验证码
            v.findViewById(ResourceUtil.getIdResIDByName(mContext, "ll_web")).setVisibility(View.GONE);
            mResult = "200";
        }
        return v;
    }


    /**
     * 接收验证页面传回的滑动验证结果
     */
    public class AuthRegInterface {
        @JavascriptInterface
        public void getSlideData(String data) {
            mResult = data;
            if (!mResult.equals("200")) {
                Toast.makeText(mContext, mResult + "", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Message 3 returns to login and message 4 goes back.
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "txt_login")) {
            mListener.sendMessage(3);
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
        }
        if (v.getId() ==ResourceUtil.getIdResIDByName(mContext,"yyback")){
            mListener.sendMessage(4);
        }
    }


    /**
     * Returns the first error message, or null when all rules pass. Rules in order: all three
     * fields non-empty, name 4 to 20 characters, both passwords at least 6, password different
     * from the name, both passwords equal, then no Chinese and no spaces in the name or password.
     * A name "abc" fails at the length step even with good passwords. Only ps1 is checked for
     * Chinese and spaces, which also covers ps2 because both must match by then. Any exception
     * from StringHelper gives a generic error.
     */
    private String checkInput(String name, String ps1, String ps2) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(ps1) || TextUtils.isEmpty(ps2)) {
            return "账号或密码都不能为空！";
        } else if (name.length() < 4) {
            return "账号不能低于4位字符";
        } else if (name.length() > 20) {
            return "账号不能多于20位字符";
        } else if (ps1.length() < 6 || ps2.length() < 6) {
            return "密码不能低于6位字符";
        } else if (ps1.equals(name)) {
            return "账号和密码不能一样！";
        } else if (!ps1.equals(ps2)) {
            return "两次密码输入不一致";
        } else {
            try {
                if (StringHelper.hasChinese(name) || StringHelper.hasChinese(ps1)) {
                    return "账号密码中不能包含中文";
                } else if (StringHelper.hasSpace(name) || StringHelper.hasSpace(ps1)) {
                    return "账号或密码中不能包含空格";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "账号密码输入错误";
            }
        }
        return null;
    }
}
