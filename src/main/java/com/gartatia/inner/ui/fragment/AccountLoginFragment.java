/*
 * Shows the account login screen: it fills the fields from the last entry of the shared login
 * history, checks the input and the agreement checkbox, then passes the name and password to
 * LoadingLoginDialog. Moves to registration or back are sent as numbered messages through the
 * FragmentMsgCallback taken from ControlCenter in onAttach, so onAttach must run before any click.
 * A drop-down PopupWindow under the account field lists the history with the newest entry first,
 * through LoginHistoryAdapter, and lets the user pick or delete an entry. The fields pop and
 * isShow track whether that window exists and whether it is visible.
 */
package com.gartatia.inner.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.LoginInfo;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.dialog.ZwFindPwdByPhoneDialog;
import com.gartatia.inner.ui.loading.LoadingLoginDialog;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

public class AccountLoginFragment extends BaseFragment implements View.OnClickListener {

    private Button mLogin;
    private TextView mReg, mFindPsd;
    private Context mContext;
    private CheckBox mCheckBox;
    private EditText mAcount, mPsd;
    /**
     * Receives navigation messages (2 opens registration, 4 goes back). It is set in onAttach, so
     * it is null until the fragment is attached.
     */
    FragmentMsgCallback mListener;
    private ImageView iv_more_account; //点击弹出历史账号列表按钮
    private PopupWindow pop;  // 登录历史列表
    /**
     * True while pop is on screen. Both closePopWindow and the popup's dismiss listener clear it,
     * so it stays correct when a tap outside closes the popup.
     */
    private boolean isShow = false;
    private LoginHistoryAdapter mAdapter; // 登录历史账号适配器
    private ListView mListView;
    /**
     * Shared state from ControlCenter. Its loginList is the saved account history, and the code
     * treats the last element as the most recent login.
     */
    private BaseInfo baseInfo;
    private ZwFindPwdByPhoneDialog mFindPwdByPhoneDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mListener = ControlCenter.getInstance().getMsgCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout and every view id here are looked up by resource name through ResourceUtil,
        // so these strings must match the resource names exactly.
        View v = inflater.inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_fragment_account_login"), null);
        mLogin = (Button) v.findViewById(ResourceUtil.getIdResIDByName(mContext, "btn_confirm"));
        mReg = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_reg"));
        mFindPsd = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_forgetpsd"));
        mCheckBox = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "dialog_checkbox"));
        mAcount = (EditText) v.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_account"));
        mPsd = (EditText) v.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_pad"));
        mFindPsd.setOnClickListener(this);
        mReg.setOnClickListener(this);
        View login_textview_user_xieyi = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi"));
        login_textview_user_xieyi.setOnClickListener(this);
        View login_textview_privacy = v.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy"));
        login_textview_privacy.setOnClickListener(this);
        iv_more_account = v.findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_iv_login_more_account"));
        iv_more_account.setOnClickListener(this);
        View back = v.findViewById(ResourceUtil.getIdResIDByName(getContext(), "yyback"));
        back.setOnClickListener(this);
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        //显示上次游戏登录的账号信息
        if (baseInfo.loginList != null && baseInfo.loginList.size() > 0) {
            // The fields are filled from the last element; with three saved entries, index 2 is
            // shown. An empty name or password leaves its field untouched.
            LoginInfo lastAccount = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
            if (!TextUtils.isEmpty(lastAccount.getU())) {
                mAcount.setText(lastAccount.getU());
            }
            if (!TextUtils.isEmpty(lastAccount.getP())) {
                mPsd.setText(lastAccount.getP());
            }
        }
        // Login runs from this touch listener, not from a click listener. The button shrinks to
        // 92% on press and springs back on release or cancel. Only ACTION_UP goes on to the
        // checkbox check and do_login. Returning true consumes every event, so an OnClickListener
        // on this button would never fire.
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
                        // Login is refused with a toast until the agreement checkbox is ticked.
                        if (!mCheckBox.isChecked()) {
                            Toast.makeText(ControlCenter.getInstance().getmContext(), "请阅读并勾选用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                        } else {
                            do_login();
                        }
                        break;
                }
                return true;
            }
        });

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags and adds an underline to
        // both link texts.
        mFindPsd.getPaint().setFlags(mFindPsd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mReg.getPaint().setFlags(mReg.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A user_reg value of 1 in the init result hides the registration link. INVISIBLE keeps
        // its space, so the layout does not shift.
        if (ControlCenter.getInstance().getmInitResult().getUser_reg() == 1) {
            //关闭注册
            mReg.setVisibility(View.INVISIBLE);
        } else {
            mReg.setVisibility(View.VISIBLE);
        }

        return v;
    }


    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id with an id looked up by name. The ifs are
        // independent, but a given view can match only one id.
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "txt_reg")) {
            mListener.sendMessage(2);
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "txt_forgetpsd")) {
            // The find-password dialog is created on the first tap and reused on later taps.
            if (mFindPwdByPhoneDialog == null) {
                mFindPwdByPhoneDialog = new ZwFindPwdByPhoneDialog(mContext);
            }
            mFindPwdByPhoneDialog.show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "login_textview_user_xieyi")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "login_textview_privacy")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "zw_iv_login_more_account")) {
            clickLoginMore();
        }
        if (v.getId() ==ResourceUtil.getIdResIDByName(mContext,"yyback")){
            mListener.sendMessage(4);
        }

    }

    /**
     * Trims both fields and validates them. On success it builds a LoadingLoginDialog with the
     * context from ControlCenter, the credentials, a fixed 0 and the message callback.
     */
    private void do_login() {
        String loginName = mAcount.getText().toString().trim();
        String psd = mPsd.getText().toString().trim();
        if (checkLoginInputText(loginName, psd)) {
            new LoadingLoginDialog(ControlCenter.getInstance().getmContext(), loginName, psd, 0, mListener);
        }
    }


    /**
     * Only minimum lengths are checked here. A value that is null or shorter than 4 characters
     * shows a toast and returns false. The name is checked first, so when both values are bad,
     * only the name error is shown.
     */
    public boolean checkLoginInputText(String name, String psd) {
        if (name == null || name.length() < 4) {
            Toast.makeText(mContext, "账号应为4—20个数字，字母或下划线", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (psd == null || psd.length() < 4) {
            Toast.makeText(mContext, "密码应至少为4个字符，区分大小写", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the history popup so it does not outlive the fragment.
        closePopWindow();
    }

    private void closePopWindow() {
        // Acts only while isShow is true. After an outside tap, the dismiss listener has already
        // cleared isShow, so pop is kept and clickLoginMore shows it again later.
        if (isShow) {
            if (pop != null) {
                pop.dismiss();
                pop = null;
                isShow = false;
            }
        }
    }

    /**
     * Reads baseInfo.loginList fresh on every call, so notifyDataSetChanged is enough to refresh
     * the popup after the list changes.
     */
    class LoginHistoryAdapter extends BaseAdapter {

        public LoginHistoryAdapter() {
        }

        @Override
        public int getCount() {
            if (baseInfo.loginList == null) {
                return 0;
            }
            return baseInfo.loginList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a LoginInfo; getView reads entries from the list
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            public TextView account_tv; // 提示内容
            public LinearLayout del_iv;// 删除按钮

            /**
             * Gives the row's delete area and text the list position as their view id.
             */
            void setId(int position) {
                del_iv.setId(position);
                account_tv.setId(position);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // createLoginMore leaves the new row's text and delete area in the fields tv_acc and
            // ly_close. They must be copied into the holder right away, before another row is
            // built and overwrites them.
            if (view == null) {
                holder = new ViewHolder();
                view = createLoginMore(mContext);
                holder.del_iv = ly_close;
                holder.account_tv = tv_acc;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (holder != null) {
                // 列表倒序显示，最近登录的账号在最上面
                if (baseInfo.loginList.get(baseInfo.loginList.size() - 1 - position) == null) {
                    return null;
                }
                // The click listeners below capture name and password, so each row acts on the
                // entry it showed when it was bound.
                String name = baseInfo.loginList.get(baseInfo.loginList.size() - 1 - position).getU();
                String password = baseInfo.loginList.get(baseInfo.loginList.size() - 1 - position).getP();
                view.setId(position);
                holder.setId(position);
                holder.account_tv.setText(name);
                holder.account_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mAcount.setText(name);
                        mPsd.setText(password);
                        //隐藏账号列表
                        closePopWindow();
                    }

                });
                // Deletion asks for confirmation first. The dialog cannot be cancelled by back or
                // an outside tap, only by its buttons.
                holder.del_iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("您确定要删除： " + name + "的账号信息吗？")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes the entry with this name via
                                        // CommonFunctionUtils. Afterwards it refreshes the list,
                                        // or closes the popup once no entries remain.
                                        CommonFunctionUtils.delete_loginList(mContext, baseInfo.loginList, name);
                                        if (baseInfo.login != null) {
                                            baseInfo.login.getU();
                                            baseInfo.login.getP();
                                        }
                                        if (!baseInfo.loginList.isEmpty()) {
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            closePopWindow();
                                        }
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                    }
                });
            }
            return view;
        }
    }

    /**
     * Builds one history row in code: a spacer, the account text and the delete area, with
     * horizontal weights 1, 8 and 2 out of 11. The delete area's height is 85% of the account
     * field's current height; 48 px gives 40 after the int cast. Because it reads
     * mAcount.getHeight, rows get a real height only once that field has been laid out.
     */
    private LinearLayout createLoginMore(Context context) {
        LinearLayout result = new LinearLayout(context);
        result.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout ll_acc = new LinearLayout(context);
        ll_acc.setOrientation(LinearLayout.VERTICAL);
        ll_acc.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Stored in fields for getView to pick up, since only the row layout is returned.
        tv_acc = new TextView(context);
        tv_acc.setTextColor(0xc0000000);
        ll_acc.addView(tv_acc);
        ly_close = createImageLayout("game_close_little", 2, context);
        result.addView(new View(context), getLayoutParamH(1));
        result.addView(ll_acc, getLayoutParamH(8));
        result.addView(ly_close, new LinearLayout.LayoutParams(0,
                (int) (mAcount.getHeight() * 0.85), 2));
        return result;
    }

    /**
     * Wraps one centered image in a vertical layout with weightSum 2 + weight, so the image takes
     * weight/(2+weight) of the height; weight 2 gives half. The drawable is looked up by the name
     * zw_game_close_little.
     */
    protected LinearLayout createImageLayout(String imageName, float weight,
                                             Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setWeightSum(2 + weight);
        ImageView image = new ImageView(context);
        image.setImageResource(ResourceUtil.getDrawableResIDByName(getContext(),"zw_game_close_little"));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        layout.addView(image, getLayoutParamV(weight));
        return layout;
    }

    /**
     * Vertical weighted params: full width, and height 0 so the weight alone sets the height.
     */
    protected LinearLayout.LayoutParams getLayoutParamV(float weight) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
    }

    /**
     * Horizontal counterpart: width 0, full height, with the width set by the weight.
     */
    protected LinearLayout.LayoutParams getLayoutParamH(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);

    }

    private TextView tv_acc;
    private LinearLayout ly_close;

    /**
     * 点击弹出账号登录列表按钮
     */
    private void clickLoginMore() {
        // Nothing happens when there are no saved accounts.
        if (baseInfo.loginList == null || baseInfo.loginList.size() < 1) {
            return;
        }
        // The popup is built on first use, and again after closePopWindow has cleared pop. The
        // adapter is kept and reused.
        if (pop == null) {
            if (mAdapter == null) {
                mAdapter = new LoginHistoryAdapter();
            }
            mListView = new ListView(mContext);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xfaffffff);
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. The top
            // corners stay square and the bottom ones are rounded by 15 px, which suits a
            // drop-down attached under the field.
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 15, 15, 15, 15});
            drawable.setStroke(1, 0xffd2d2d2);
            mListView.setBackground(drawable);
            mListView.setDivider(new ColorDrawable(0xffc0c3c4)); // 通过代码的方式来设置ListView分割线颜色（或者可以通过图片）
            mListView.setDividerHeight(1); // 通过代码的方式来设置ListView分割线粗细
            // The popup is as wide as the account field is at this moment, and as tall as its
            // rows.
            pop = new PopupWindow(mListView, mAcount.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mListView.setAdapter(mAdapter);
            // A background drawable together with outside-touchable lets a tap outside close the
            // popup. Focusable lets it take key events such as back.
            pop.setBackgroundDrawable(new ColorDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShow = false;
                }
            });
            // Shown just under the account field, 1 px lower.
            pop.showAsDropDown(mAcount, 0, +1);
            isShow = true;
        } else {
            // Later taps toggle the existing popup between hidden and shown.
            if (isShow) {
                pop.dismiss();
                isShow = false;
            } else {
                if (!isShow) {
                    pop.showAsDropDown(mAcount, 0, +1);
                    isShow = true;
                }
            }
        }
    }
}
