/*
 * Builds a quick-registration screen prefilled with a random account of length 10 and a random
 * password. Releasing the confirm button validates both fields, requires the agreement box and
 * requires mResult to equal "200" before it opens LoadingRegDialog. mResult holds the result
 * reported by the page in a WebView through the AuthRegInterface bridge; when the init result's
 * reg_yzm_state is 1, the web area is hidden and mResult is preset to "200". Links open agreement
 * web dialogs or send codes 3 and 4 to the shared message callback.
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
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

public class QuickRegFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    private EditText mAcountEdit,mPsdEdit;
    private Button mLogin;
    private TextView mReg;
    private CheckBox mCheckBox;
    private WebView mWebView;
    private String mAccount,mPwd;
    FragmentMsgCallback mListener;
    /**
     * Shared BaseInfo fetched when the fragment is constructed; its regName is overwritten with
     * the typed account on every confirm release, even when validation then fails.
     */
    private BaseInfo baseInfo =ControlCenter.getInstance().getBaseInfo();
    /**
     * Written by the JavaScript bridge, whose methods run off the main thread, and read in the
     * touch handler, hence volatile; only the exact string 200 lets registration go ahead.
     */
    private volatile String mResult = "";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because every layout and id lookup resolves names through it, so onAttach must run
        // before onCreateView and onClick.
        this.mContext = context;
        mListener = ControlCenter.getInstance().getMsgCallback();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_fragment_account_quickreg"), null);
        mLogin = (Button) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "btn_confirm"));
        mReg = (TextView) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_login"));


        view.findViewById(ResourceUtil.getIdResIDByName(mContext, "yyback")).setOnClickListener(this);
        mReg.setOnClickListener(this);

        // Registration starts on ACTION_UP of this touch listener; returning true consumes every
        // event.
        mLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按钮缩小
                        mLogin.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        mLogin.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;

                    case MotionEvent.ACTION_UP:
                        // 按钮弹起
                        mLogin.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        // Both fields are trimmed before checking, so surrounding spaces never
                        // reach checkInput or the dialog.
                        String account = mAcountEdit.getText().toString().trim();
                        String password = mPsdEdit.getText().toString().trim();
                        baseInfo.regName = account;
                        // Checks run in order: field rules, agreement box, then the web result;
                        // the first that fails shows its toast and stops.
                        String error = checkInput(account, password);
                        if (error != null) {
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                        } else {
                            if (!mCheckBox.isChecked()) {
                                Toast.makeText(mContext, "请阅读并勾选用户协议及隐私协议", Toast.LENGTH_SHORT).show();
                            } else {
                                if(mResult.equals("200")) {
                                    // The dialog gets ControlCenter's stored context rather than
                                    // this fragment's mContext, plus the trimmed account, password
                                    // and callback.
                                    new LoadingRegDialog(ControlCenter.getInstance().getmContext(), account, password,mListener);
                                }else{
                                    Toast.makeText(mContext, "验证码不通过："+mResult, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // These views are looked up after the touch listener is set, which works because the
        // listener only reads them once an event arrives.
        mCheckBox = (CheckBox) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "dialog_checkbox"));
        mAcountEdit = (EditText) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_account"));
        mPsdEdit = (EditText) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_psd"));
        view.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi")).setOnClickListener(this);
        view.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy")).setOnClickListener(this);

        // A new random account and password are generated each time the view is created, so
        // returning to this screen replaces earlier values.
        mAccount = CommonFunctionUtils.getRandomAccount(10);
        mPwd = CommonFunctionUtils.getRandomPassword();
        mAcountEdit.setText(mAccount);
        mPsdEdit.setText(mPwd);
        mReg.getPaint().setFlags(mReg.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mWebView = (WebView) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "webview_getcode"));
        initWebViewCode(mWebView);
        // Exposes the bridge to page script under the name AuthRegInterface; the page reports its
        // result by calling getSlideData.
        mWebView.addJavascriptInterface(new AuthRegInterface(), "AuthRegInterface");
        // reg_yzm_state 1 skips the web step: the container is removed from the layout and mResult
        // is preset to 200. Any other value loads the page, and mResult stays empty until the page
        // reports.
        if (ControlCenter.getInstance().getmInitResult().getReg_yzm_state() == 1) {
            view.findViewById(ResourceUtil.getIdResIDByName(mContext, "ll_web")).setVisibility(View.GONE);
            mResult = "200";
        } else {
            mWebView.loadUrl(initParams());
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
        }

        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "btn_confirm")) {
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "txt_login")) {
            mListener.sendMessage(3);
        }
        // yyback sends 4 and txt_login sends 3 to the callback, which decides what is shown next.
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "yyback")) {
            mListener.sendMessage(4);
        }
    }

    /**
     * Returns null when valid, otherwise the message of the first rule that fails: both non-empty,
     * account 4 to 20 characters, password at least 6, the two not equal, then no Chinese and no
     * spaces. For example, the account abc fails on length.
     */
    private String checkInput(String account, String password) {
       if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
           if (account.length() < 4) {
               return "账号不能低于4位字符";
           }
           if (account.length() > 20) {
               return "账号不能多于20位字符";
           }
           if (password.length() < 6) {
               return "密码不能低于6位字符";
           }

           if(password.equals(account)){
               return "账号和密码不能一样！";
           }
           // Any exception from the StringHelper checks becomes a generic input-error message
           // instead of propagating.
           try{
               if (StringHelper.hasChinese(account) || StringHelper.hasChinese(password)) {
                   return "账号密码中不能包含中文";
               }
               if (StringHelper.hasSpace(account) || StringHelper.hasSpace(password)) {
                   return "账号或密码中不能包含空格";
               }
           }catch(Exception e){
               e.printStackTrace();
               return"账号密码输入错误";
           }
           return null;
       }
        return "账号或密码都不能为空！";
    }

    public  class AuthRegInterface {
        @JavascriptInterface

        public void getSlideData(String data) {
            // Stores whatever string the page sends; any value other than 200 is also shown as a
            // toast, and confirm will then refuse to register.
            mResult = data;
            if (!mResult.equals("200")) {
                Toast.makeText(mContext, "" + mResult, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
