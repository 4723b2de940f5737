/*
 * A dialog stretched across the screen width and pinned to the bottom shows the logged-in uid and
 * collects an Alipay account and real name, then submits them through RedPackService. onCreate
 * inflates the layout, wires the close and submit views to onClick, and sizes the window. onClick
 * sends the submit tap to doBinding. On a success code the dialog shows a toast, fires the update
 * callback held by BaseDialog and closes. Otherwise it shows the server's message and stays open.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.RedPackService;
import com.gartatia.inner.utils.ResourceUtil;

import org.json.JSONObject;

public class AlipayBindDialog extends BaseDialog implements
        View.OnClickListener {

    private EditText mEtAcc;
    private EditText mEtName;
    private Button btn_binding;
    /**
     * onCreate casts this to Activity for the orientation check, so the constructor must be given
     * an Activity.
     */
    private Context context;
    private TextView mUid;

    public AlipayBindDialog(Context context) {
        super(context, ResourceUtil.getStyleResIDByName(context,"zw_dialogFullScreen"));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLand((Activity) context)) {
            setContentView(ResourceUtil.getLayoutResIDByName(this.getContext(),"dialog_bing_alipay"));
        } else {
            setContentView(ResourceUtil.getLayoutResIDByName(this.getContext(),"dialog_bing_alipay"));
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(ResourceUtil.getIdResIDByName(this.getContext(),"float_close")).setOnClickListener(this);

        mEtAcc = (EditText) findViewById(R.id.et_alipay_acc);
        mEtName = (EditText) findViewById(R.id.et_alipay_realname);
        btn_binding = (Button) findViewById(R.id.btn_submit);
        mUid = (TextView) findViewById(ResourceUtil.getIdResIDByName(this.getContext(),"txt_uid"));

        btn_binding.setOnClickListener(this);
        // Layout and gravity are applied after setContentView, which stretches the window across
        // the width and anchors it to the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // loginResult must already be populated when the dialog is created, since its uid is read
        // directly.
        mUid.setText(ControlCenter.getInstance().getBaseInfo().loginResult.getUid());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==ResourceUtil.getIdResIDByName(this.getContext(),"float_close")){
            dismiss();
        }else if (v.getId()==ResourceUtil.getIdResIDByName(this.getContext(),"btn_submit")){
            doBinding();
        }
    }

    private void doBinding() {
        String acc = mEtAcc.getText().toString().trim();
        String realname = mEtName.getText().toString().trim();

        // Both fields are trimmed first, so input made only of spaces counts as empty and gets the
        // empty-input toast.
        if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(realname)) {
            // Without extraData nothing is sent and no toast appears, so the dialog just stays
            // open.
            if (ControlCenter.getInstance().getBaseInfo().extraData != null) {
                try {
                    RedPackService mRedPackService = new RedPackService();
                    // The call's JSON is read right away: state.code equal to 1 is success, and
                    // any other code shows state.msg.
                    JSONObject result = mRedPackService.bindAlipayUser(realname, acc);
                    if (result.optJSONObject("state").getInt("code") == 1) {
                        Toast.makeText(context, "绑定成功！", Toast.LENGTH_SHORT).show();
                        if(mUserInfoUpdateCallback != null){
                            mUserInfoUpdateCallback.onUpdate();
                        }
                        dismiss();
                    } else {
                        Toast.makeText(context, result.optJSONObject("state").getString("msg"), Toast
                                .LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure lands here, including a missing state object, which makes
                    // optJSONObject return null. The trace is printed and the dialog stays open
                    // with no toast.
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(context, "输入不能为空！", Toast.LENGTH_SHORT).show();
        }
    }
}
