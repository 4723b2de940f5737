/*
 * Runs a draggable floating ball as a child window of the current Activity, along with a guide tip
 * and a centered toast window, all added through that Activity's WindowManager. onBind builds the
 * window params and views once an Activity is available and returns a FloatWindowBinder. The
 * binder's show, edge-tuck and toast calls are posted to mHandler, while its hide, red-point and
 * refresh calls run directly. Touch handling drags the ball within the screen, snaps it to the
 * nearer side on release and, after a delay, slides it half off that edge. Animator callbacks flip
 * isShowTotalFloatWindow between shown and tucked, and that state drives alpha, the icon and
 * whether a press first pulls the ball back out. The icon is drawn in one of three ways, chosen by
 * the SH_PACKET_TYPE meta-data value.
 */
package com.gartatia.inner.ui.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.service.DLBaseService;
import com.gartatia.inner.ui.activity.ZwEmptyActivity;
import com.gartatia.inner.utils.ResourceUtil;

/**
 * Acts as its own click, touch and animator listener; the animator callbacks are shared by the
 * tuck and show animations, so both toggle the same state.
 */
public class FloatWindowService extends DLBaseService implements View.OnClickListener, View.OnTouchListener, Animator.AnimatorListener {

    private final String IS_FIRST_SHOW = "zw_is_first_show_float";
    private ObjectAnimator translateAnimation;
    private ObjectAnimator translateAnimationShow;

    private WindowManager.LayoutParams mParams;//设置图标相关的参数
    private WindowManager.LayoutParams mToastParams;//设置Toast相关的参数
    private WindowManager.LayoutParams mTipParams;//设置引导相关的参数
    private WindowManager mWM;

    private Activity mActivity;

    private ViewGroup mView;
    private ViewGroup mToastView;
    private ViewGroup mTipView;//引导
    private ImageView floatWindowImgBtn;
    private ImageView floatRedBtn;
    private RelativeLayout rl;
    private TextView mTvToastMsg;

    /**
     * Holds SHOW_RED_POINT or SHOW_NOT so it can be summed into the image level in mode "1";
     * isRedPoint holds the same choice as a boolean for the other modes.
     */
    private int isShowRedPoint;//红点显示
    private boolean isRedPoint;//全局红点
    /**
     * SHOW_RIGHT (1) while the ball is fully on screen, SHOW_NOT (0) while it is tucked half off
     * an edge; onAnimationStart flips it, so every tuck or show animation that starts switches it.
     */
    private int isShowTotalFloatWindow;//是否显示整个悬浮窗

    private static final int SHOW_TOTAL_FLOAT_WINDOW = 1; //是否显示整个悬浮窗
    private static final int SHOW_RED_POINT = 0x0010;  //是否显示红点
    private static final int RED_PACK = 0x1000;    //图片level的基准值
    private static final int SHOW_NOT = 0;  //不显示
    private static final int SHOW_RIGHT = 1;    //显示


    /**
     * Checked only at the top of onTouch: while true, any running tuck or show animation is
     * cancelled as a touch event arrives.
     */
    private boolean isDownShowNot = true;   //按下时是否停止动画
    /**
     * Guards mWM.addView so the ball window is added once; cleared on removal or on a failed add,
     * so the next show adds it again.
     */
    private boolean isAdded = false; //是否已增加悬浮窗
    private AnimatorSet animatorSet = null;   //集合动画
    private AnimatorSet animatorSetShow = null;   //集合动画

    /**
     * Set only after the tip window is added, so cancelTip removes the view and cancels
     * objectAnimator only when both exist.
     */
    boolean tipIsAdded; //引导是否添加了？
    private ObjectAnimator objectAnimator; //引导的动画
    private int tipWidth, tipHeight; //引导框的宽高

    /**
     * Last raw screen position of the pointer; reset after each drag step, so dx and dy in
     * ACTION_MOVE are the movement since the previous event, not since the press.
     */
    private int startX, startY;
    private boolean isUserHide = false;  //用户是否隐藏了悬浮窗口
    private boolean isUserShow = false;
    private String toastMsg;

    private int mToastHeight;
    private int mToastWidth;
    private String floatType;//悬浮球类型，取自meta-data SH_PACKET_TYPE
    private boolean isFirstInstall;
    /**
     * Set on ACTION_DOWN of a tucked ball or on an edge collapse during a move; on ACTION_UP it
     * makes onTouch consume the event.
     */
    private boolean isIntercept;//是否拦截下发的事件

    /**
     * Filled once in initView; used as the bounds for dragging, the left/right snap split and
     * toast centering.
     */
    private Point mDisplaySize;   //获取屏幕宽高

    /**
     * Without an Activity no window params or views exist, so no binder is returned and the
     * manager's calls do nothing.
     */
    public IBinder onBind(Intent intent) {
        LogUtil.d("FloatWindowService onBind");
        Activity context = ControlCenter.getInstance().getmContext();
        if (context != null && context instanceof Activity) {
            this.mActivity = context;
            // initView must come first because it sets mWM, mParams and mDisplaySize, and
            // initListener must follow initVariable, which creates floatWindowImgBtn.
            initView();
            initVariable();
            initListener();
        } else {
            LogUtil.e("FloatWindowService Activity is null:" + context);
            return null;
        }
        return new FloatWindowBinder();
    }

    private void initVariable() {
        // Views are looked up by resource name in ControlCenter.mPluginPackageName, not through
        // generated ids.
        mView = (ViewGroup) View.inflate(getProxyService(),
                getResources().getIdentifier("zw_uc_server_float_window", "layout", ControlCenter.mPluginPackageName), null);
        floatWindowImgBtn = (ImageView) mView.findViewById(getResources().getIdentifier("zw_imgBtn_float_window", "id", ControlCenter.mPluginPackageName));
        floatWindowImgBtn.setTag("sdk_user_open");
        floatRedBtn = (ImageView) mView.findViewById(getResources().getIdentifier("bx_floatview_icon_red", "id", ControlCenter.mPluginPackageName));
        rl = (RelativeLayout) mView.findViewById(getResources().getIdentifier("rl_float_window", "id", ControlCenter.mPluginPackageName));
        // Selects the icon mode used by setFloatWindowImg: "1" swaps image levels, "2" plays a
        // frame animation, and any other value, null included, toggles the separate red-dot view.
        floatType = SDKTools.getMetaData(getProxyService(), "SH_PACKET_TYPE");
        LogUtil.d("云帆悬浮球 initVariable");
    }

    private void initListener() {
        floatWindowImgBtn.setOnTouchListener(this);
        floatWindowImgBtn.setOnClickListener(this);
    }

    /**
     * 初始化悬浮球窗口参数
     */
    private void initView() {
        mWM = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        mParams = new WindowManager.LayoutParams();
        mDisplaySize = new Point();
        /** 注意使用的是 WindowManager.LayoutParams 不是 ViewGroup.LayoutParams*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // getRealSize includes the areas taken by system bars, so the clamping and snapping
            // bounds use the full physical display; older APIs fall back to the app display size.
            mWM.getDefaultDisplay().getRealSize(mDisplaySize);
        } else {
            mDisplaySize.x = mWM.getDefaultDisplay().getWidth();
            mDisplaySize.y = mWM.getDefaultDisplay().getHeight();
        }

        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //不可聚焦，窗口外的触摸事件交由下一层级处理
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        //Android 9.0的全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mActivity.getWindow().getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
            // When the host Activity draws into the short-edge cutout, the ball copies that mode
            // and drops layout limits so its coordinates line up with the Activity's content.
            mParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            mParams.layoutInDisplayCutoutMode = mActivity.getWindow().getAttributes().layoutInDisplayCutoutMode;
        }
        //设置图片格式，效果为背景透明
        mParams.format = PixelFormat.TRANSLUCENT;

        //依附于Activity窗口的子窗口
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        //使用Activity窗口的token
        mParams.token = mActivity.getWindow().getDecorView().getWindowToken();
        //设置悬浮窗的位置
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.x = 0;
        // Starting position is flush with the left edge, 24 dp down; showFloatWindow resets to the
        // same spot each time.
        mParams.y = dip2px(24);


    }


    /**
     * 显示悬浮球
     */
    public void showFloatWindow() {
        // Every show restarts at this spot wherever the ball was last dragged;
        // updateViewLayoutToHide below applies the position when the view is already added.
        mParams.x = 0;
        mParams.y = dip2px(24);

        try {
            LogUtil.w("showFloatWindow");
            // Clears any tuck offset, rotation and fade left from the last time the ball was on
            // screen, so it appears whole.
            rl.setTranslationX(0);
            floatWindowImgBtn.setRotation(0);
            floatWindowImgBtn.setAlpha(1.0f);
            LogUtil.w("showFloatWindow-------------------------------------");
            if (!isAdded) {
                // The flag is set before addView; if addView throws, the catch resets it so a
                // later show tries again.
                isAdded = true;
                mWM.addView(mView, mParams);
            }
            // Measuring with UNSPECIFIED specs gives getMeasuredWidth a value right away, which
            // the tuck distance and the right-edge snap use even before layout runs.
            floatWindowImgBtn.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                    .UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                    .UNSPECIFIED));
            // Marks the ball as fully shown before the image is chosen, so mode "1" picks a shown
            // level and mode "2" starts its frame animation.
            isShowTotalFloatWindow = SHOW_RIGHT;
            FloatWindowManager.getInstance().updateRedState();

            setFloatWindowImg();
            // Three seconds after appearing, the ball slides half off the left edge.
            updateViewLayoutToHide(3000);
        } catch (Exception e) {
            e.printStackTrace();
            isAdded = false;
        }

    }

    /**
     * 悬浮窗点击事件
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("点击悬浮球");
        // Reached only when the touch left clicking enabled: a drag past the slop sets clickable
        // false, and an intercepted up event returns true before a click can fire.
        if (v.getId() == floatWindowImgBtn.getId()) {
            setFloatWindowImg();
            // Opens ZwEmptyActivity through the plugin manager, using the Activity held by
            // ControlCenter as the launching context.
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZwEmptyActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                    .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
        }
    }

    /**
     * Brings a tucked ball back: layout is reapplied, a zero-length animation returns rl's
     * translationX to 0, and a new tuck is scheduled 3 s later; the button stays disabled until
     * onAnimationEnd enables it.
     */
    public void updateViewLayoutToShow() {
        LogUtil.d("updateViewLayoutToShow");
        floatWindowImgBtn.setAlpha(1.0f);
        floatWindowImgBtn.setEnabled(false);

        mWM.updateViewLayout(mView, mParams);
        translateAnimationShow = ObjectAnimator.ofFloat(rl, "translationX", floatWindowImgBtn.getTranslationX(), 0);
        animatorSetShow = new AnimatorSet();
        animatorSetShow.setTarget(rl);
        animatorSetShow.playTogether(new Animator[]{
                translateAnimationShow
        });
        animatorSetShow.setDuration(0);
        animatorSetShow.setStartDelay(1);
        animatorSetShow.start();
        // Its start callback flips the state back to shown and its end callback enables the button
        // again.
        translateAnimationShow.addListener(this);
        updateViewLayoutToHide(3000);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // In frame-animation mode any touch restarts the frames that were stopped when the ball
        // tucked.
        if ("2".equals(floatType)) {
            continueAnim();
        }
        // Any touch dismisses the guide tip and clears isFirstInstall.
        cancelTip();

        //当按下的时候停止整个动画的播放，防止UI异常
        if (isDownShowNot) {
            if (animatorSet != null && animatorSet.isStarted()) {
                animatorSet.cancel();
            }
            if (animatorSetShow != null && animatorSetShow.isStarted()) {
                animatorSetShow.cancel();
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.d("ACTION_DOWN");
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                isIntercept = false;
                // A press on a tucked ball pulls it back out and marks the gesture as intercepted,
                // so the release neither clicks nor snaps.
                if (isShowTotalFloatWindow == SHOW_NOT) {
                    isDownShowNot = false;
                    LogUtil.d("展示整个~~~~");
                    updateViewLayoutToHide(3000);
                    updateViewLayoutToShow();
                    isIntercept = true;
                }
                isDownShowNot = true;

                // Clicking is enabled again on every press; a move beyond the slop turns it off.
                floatWindowImgBtn.setClickable(true);//允许点击
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.d("move+++++");
                // 获取相对屏幕的坐标，即以屏幕左上角为原点
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                //得出移动偏移量
                final int dx = x - startX;
                final int dy = y - startY;
                LogUtil.d("ViewConfiguration.get(this).getScaledTouchSlop() = " + ViewConfiguration.get(mActivity).getScaledTouchSlop());
                // Squared distance is compared, so no square root is needed; e.g. with a slop of
                // 16 the threshold is 64, so a move of 9 px (81) already blocks the click.
                if (dx * dx + dy * dy > ViewConfiguration.get(mActivity).getScaledTouchSlop() * 4) {  //4是2的平方
                    LogUtil.d("禁止点击事件");
                    floatWindowImgBtn.setClickable(false);
                }

                // A pull outward past the square root of the slop, while the ball sits exactly on
                // the left edge (x == 0) or exactly on the right edge, tucks it after 10 ms
                // instead of dragging it; e.g. a slop of 16 gives 4 px.
                if (mParams.x == 0 && (dx < -Math.sqrt(ViewConfiguration.get(mActivity).getScaledTouchSlop()))
                        ||
                        (mParams.x == (mDisplaySize.x - floatWindowImgBtn.getWidth()) && (dx > Math.sqrt(ViewConfiguration.get(mActivity).getScaledTouchSlop())))) {
                    LogUtil.d("动画收起来");

                    floatWindowImgBtn.setEnabled(false);

                    updateViewLayoutToHide(10);
                    isIntercept = true;
                    if (tipIsAdded) {
                        cancelTip();
                    }
                } else {
                    LogUtil.d("拖动");
                    // The upper bound is the screen size minus the ball's size; e.g. on a 1080 px
                    // wide screen with a 120 px ball, x is at most 960. A value that went below 0
                    // is reset to 0 on the following move.
                    mParams.x = mParams.x < 0 ? 0 : mParams.x + dx;
                    mParams.y = mParams.y < 0 ? 0 : mParams.y + dy;
                    if (mParams.x > mDisplaySize.x - floatWindowImgBtn.getWidth()) {
                        mParams.x = mDisplaySize.x - floatWindowImgBtn.getWidth();
                    }
                    if (mParams.y > mDisplaySize.y - floatWindowImgBtn.getHeight()) {
                        mParams.y = mDisplaySize.y - floatWindowImgBtn.getHeight();
                    }

                    mWM.updateViewLayout(mView, mParams);
                    // Restarting from the current pointer position keeps the next dx incremental.
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    LogUtil.e("start x = " + startX + "startY = " + startY);
                }

                break;
            case MotionEvent.ACTION_UP:
                if (tipIsAdded) {
                    LogUtil.d("关闭提示");
                    cancelTip();
                }

                isDownShowNot = true;
                // When the gesture began on a tucked ball or ended in an edge collapse, returning
                // true consumes the up event, so no click fires and no snapping happens.
                if (isIntercept) {
                    return true;
                } else {
                    // When isShouldRemove is set, the release removes the ball and records that
                    // the user hid it, instead of snapping.
                    if (isShouldRemove) {
                        hideFloatWindow();
                        isUserHide = true;
                    } else {
                        // The ball snaps to the half of the screen where the finger is released;
                        // e.g. on a 1080 px screen a release at rawX 500 sends it to x = 0, and at
                        // 600 to x = 1080 minus the measured width.
                        if (event.getRawX() < mDisplaySize.x / 2) {
                            LogUtil.d("图标icon吸附在左边");
                            //靠左
                            mParams.x = 0;
                            //先隐藏
                            setFloatWindowImg();
                            // updateViewLayoutToHide applies the new x at once and tucks the ball
                            // 3 s later.
                            updateViewLayoutToHide(3000);

                        } else {
                            LogUtil.d("图标icon吸附在右边");
                            //靠右
                            mParams.x = mDisplaySize.x - floatWindowImgBtn.getMeasuredWidth();
                            //先隐藏
                            setFloatWindowImg();
                            updateViewLayoutToHide(3000);
                        }

                    }


                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (tipIsAdded) {
                    LogUtil.d("关闭提示");
                    cancelTip();
                }
                break;
            default:
                break;
        }
        //如果return false后，onClick和OnLongClick将响应，这里return需要为false

        return false;
    }


    /**
     * 隐藏悬浮球
     */
    public void hideFloatWindow() {
        // 重置状态
        isShouldRemove = false;

        // SDK悬浮球已显示，移除即可
        LogUtil.d("hideFloatWindow");
        // isAdded is cleared before removal, so even a failed removal leaves the next show free to
        // add the view; the tip window is removed along with the ball.
        if (mView != null) {
            try {
                isAdded = false;
                mWM.removeViewImmediate(mView);
            } catch (Exception e) {
                LogUtil.w(e.toString());
            }
        }

        cancelTip();
    }


    /**
     * Only stores the choice in two forms; the icon changes on the next setFloatWindowImg call,
     * e.g. through updateView or showFloatWindow.
     */
    public void setShowRedPoint(boolean isShowRed) {
        if (isShowRed) {
            isShowRedPoint = SHOW_RED_POINT;
        } else {
            isShowRedPoint = SHOW_NOT;
        }
        isRedPoint = isShowRed;

        LogUtil.d("红点状态：isShowRedPoint=" + isShowRedPoint);
    }


    /**
     * When true, the next non-intercepted release removes the ball instead of snapping it;
     * hideFloatWindow resets it.
     */
    private boolean isShouldRemove;

    /**
     * 悬浮球贴边后向屏幕外收起一半
     *
     * @param delay 移动的延迟时间
     */
    public void updateViewLayoutToHide(final int delay) {
        LogUtil.d("updateViewLayoutToHide");
        LogUtil.d("隐藏mParams.x >>>>>>>>>>>>>>>>  " + mParams.x);
        // The layout update runs immediately, so a new mParams.x from a snap or reset takes effect
        // before the slide starts.
        mWM.updateViewLayout(mView, mParams);
        // The side is decided from mParams.x when the runnable runs, 20 ms later, not when this
        // method is called.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //移动的距离为悬浮球宽度的一半
                if (mParams.x == 0) {
                    LogUtil.d("floatWindowImgBtn.getWidth()>>>>>>>>>>>>>>" + floatWindowImgBtn.getMeasuredWidth());
                    translateAnimation = ObjectAnimator.ofFloat(rl, "translationX", 0, -floatWindowImgBtn.getMeasuredWidth() / 2);
                    LogUtil.d("左移");
                } else {
                    translateAnimation = ObjectAnimator.ofFloat(rl, "translationX", 0, floatWindowImgBtn.getMeasuredWidth() / 2);
                    LogUtil.d("右移");
                }

                // Each runnable cancels a tuck that is already running, so when several are posted
                // the latest one wins.
                if (animatorSet != null && animatorSet.isStarted()) {
                    animatorSet.cancel();
                }
                if (isFirstInstall) {
                    return;
                }
                animatorSet = new AnimatorSet();
                animatorSet.setTarget(rl);
                animatorSet.playTogether(new Animator[]{
                        translateAnimation
                });
                animatorSet.setDuration(200);
                // The delay runs inside the animator: 3000 ms after a snap or show, 10 ms for an
                // outward pull or a hideToEdge request.
                animatorSet.setStartDelay(delay);
                animatorSet.start();
                // The listener is attached to the child animator, so its start flips the state to
                // tucked and its end fades the ball.
                translateAnimation.addListener(FloatWindowService.this);
            }
        }, 20);
    }


    @Override
    public void onAnimationStart(Animator animation) {

        // 动画前,先操作标志位
        LogUtil.d("开始动画是否展示全部悬浮窗 isShowTotalFloatWindow = " + isShowTotalFloatWindow);
        // 1 - value swaps 1 and 0; e.g. a shown ball (1) becomes 0 as its tuck starts, and 0
        // becomes 1 as the show animation starts.
        isShowTotalFloatWindow = 1 - isShowTotalFloatWindow;
        // The button stays disabled while the ball moves; onAnimationEnd enables it again.
        floatWindowImgBtn.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画后，收起状态时半透明
        if (isShowTotalFloatWindow == SHOW_NOT) {
            // A tucked ball is drawn at half opacity and, in mode "2", its frame animation stops;
            // showFloatWindow and updateViewLayoutToShow set alpha back to 1.
            floatWindowImgBtn.setAlpha(0.5f);
            if ("2".equals(floatType)) {
                stopAnim();
            }
        }
        floatWindowImgBtn.setEnabled(true);
        LogUtil.d("结束动画偏移值getTranslationX>>>>>>>>>>>>>>>>>>" + floatWindowImgBtn.getTranslationX());
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * 设置图标的图片
     */
    public void setFloatWindowImg() {
        LogUtil.d("悬浮球设置图片：isShowRedPoint=" + isShowRedPoint);
        if ("1".equals(floatType)) {
            // The level is the sum of the red-point flag, the RED_PACK base and the shown state:
            // red and shown gives 0x1000 + 0x0010 + 1 = 0x1011, and no red while tucked gives
            // 0x1000.
            floatWindowImgBtn.setImageLevel(isShowRedPoint + RED_PACK + isShowTotalFloatWindow);
        } else if ("2".equals(floatType)) {
            // Mode "2" rebuilds the frame animation with red or plain frames on every call.
            startAnim(isRedPoint);
        } else {
            // Any other mode keeps a single image and shows or hides the separate red-dot view.
            if (isRedPoint) {
                floatRedBtn.setVisibility(View.VISIBLE);
            } else {
                floatRedBtn.setVisibility(View.GONE);
            }
        }
        LogUtil.d("悬浮球设置图片：isShowRedPoint + isShowTotalFloatWindow=" + (isShowRedPoint + RED_PACK + isShowTotalFloatWindow));
    }


    /**
     * 刷新悬浮球状态
     */
    public void updateView() {

        // The ball is refreshed only while logged in and shown. Otherwise this does nothing.
        if (ControlCenter.getInstance().isLogin() && isAdded) {
            LogUtil.d("悬浮球updateView");
            FloatWindowManager.getInstance().updateRedState();
            setFloatWindowImg();
            mWM.updateViewLayout(mView, mParams);
        }
    }

    /**
     * 创建动画引导提示
     */
    public void createTips() {
        // The tip view and its params are built once and reused; the tip's position comes from the
        // ball's position at that first call only, so later calls add the same view at the old
        // spot.
        if (mTipParams == null || mTipView == null) {
            mTipView = (ViewGroup) View.inflate(getProxyService(),
                    ResourceUtil.getLayoutResIDByName(getProxyService(), "zw_windows_float_guidance"), null);
            mTipParams = new WindowManager.LayoutParams();
            mTipParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mTipParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

            mTipParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            //设置图片格式，效果为背景透明
            mTipParams.format = PixelFormat.TRANSLUCENT;

            //依附于Activity窗口的子窗口
            mTipParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            //使用Activity窗口的token
            mTipParams.token = mActivity.getWindow().getDecorView().getWindowToken();
            //设置悬浮窗的位置
            mTipParams.gravity = Gravity.START | Gravity.TOP;

            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mTipView.measure(w, h);
            tipWidth = mTipView.getMeasuredWidth();
            mTipView.measure(w, h);
            tipHeight = mTipView.getMeasuredHeight();
            LogUtil.e("ll_sendHeight = " + tipWidth);

            // The tip sits 55 dp right of the ball's x, with its vertical center at the ball's
            // top, raised 20 px more; e.g. a ball at y = 48 with a 100 px tip gives y = 48 - 50 -
            // 20 = -22.
            mTipParams.x = mParams.x + dip2px(55);
            mTipParams.y = mParams.y - tipHeight / 2 - 20;
        }

        // The view is added on every call; cancelTip removes it and resets tipIsAdded.
        mWM.addView(mTipView, mTipParams);
        //动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // Bounces the tip sideways through 30 px and 20 px offsets over 5 s, repeating without
            // end (-1 is ValueAnimator.INFINITE) after a 1 s delay, until cancelTip cancels it.
            objectAnimator = ObjectAnimator.ofFloat(mTipView, "translationX", 0f, 30f, 0, 20f, 0f);

            objectAnimator.setDuration(5 * 1000);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setStartDelay(1000);
            objectAnimator.start();

        }
        tipIsAdded = true;
    }

    private int dip2px(int dipValue) {
        float scale = getProxyService().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result; e.g. density 2.0 turns 24 dp into 48 px,
        // and density 1.5 turns 55 dp into 82.5 + 0.5 = 83 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public void cancelTip() {
        // This clears the first-install flag and, once the tip was added, stops its animation and
        // removes its window.
        isFirstInstall = false;
        if (tipIsAdded) {
            tipIsAdded = false;
            objectAnimator.cancel();
            try {
                mWM.removeViewImmediate(mTipView);
            } catch (Exception e) {
                LogUtil.w(e.toString());
            }
        }
    }


    private AnimationDrawable myDrawable;


    private void startAnim(boolean isShowRedPoint) {
        // A new looping two-frame drawable with 500 ms per frame is built on each call, giving a
        // one-second cycle; red-point frames replace the plain ones when isShowRedPoint is true.
        myDrawable = new AnimationDrawable();
        int[] idList;
        if (isShowRedPoint) {
            idList = new int[]{ResourceUtil.getDrawableResIDByName(getProxyService(), "floatview_icon_logo_red_1") //drawable下的动画图片
                    , ResourceUtil.getDrawableResIDByName(getProxyService(), "floatview_icon_logo_red_2") //drawable下的动画图片

            };
        } else {
            idList = new int[]{ResourceUtil.getDrawableResIDByName(getProxyService(), "floatview_icon_logo_1") //drawable下的动画图片
                    , ResourceUtil.getDrawableResIDByName(getProxyService(), "floatview_icon_logo_2") //drawable下的动画图片

            };
        }

        for (int drawableId : idList) {
            Drawable drawable = getResources()
                    .getDrawable(drawableId);
            myDrawable.addFrame(drawable, 500);
        }
        myDrawable.setOneShot(false);
        floatWindowImgBtn.setImageDrawable(myDrawable);
        // A tucked ball gets the frames but stays still until continueAnim restarts them on touch.
        if (isShowTotalFloatWindow != SHOW_NOT) {
            myDrawable.start();
        }

    }

    /**
     * Both this helper and stopAnim do nothing before startAnim has created a drawable.
     */
    private void continueAnim() {
        if (myDrawable != null) {
            myDrawable.start();
        }
    }

    private void stopAnim() {
        if (myDrawable != null) {
            myDrawable.stop();
        }
    }

    public void createToast(String toastMsg) {
        // The view and params are created once, and the message text is set only at creation, so
        // hideToast must null the view before a new message can appear.
        if (mToastParams == null || mToastView == null) {

            mToastView = (ViewGroup) View.inflate(this,
                    ResourceUtil.getLayoutResIDByName(this, "zw_toast_layout"), null);

            mTvToastMsg = (TextView) mToastView.findViewById(ResourceUtil
                    .getIdResIDByName(this, "toast_msg"));

            mTvToastMsg.setText(toastMsg);


            mToastParams = new WindowManager.LayoutParams();
            mToastParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mToastParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

            mToastParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            //设置图片格式，效果为背景透明
            mToastParams.format = PixelFormat.TRANSLUCENT;

            //依附于Activity窗口的子窗口
            mToastParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            //使用Activity窗口的token
            mToastParams.token = mActivity.getWindow().getDecorView().getWindowToken();
            //设置悬浮窗的位置
            mToastParams.gravity = Gravity.START | Gravity.TOP;

            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mToastView.measure(w, h);
            mToastWidth = mToastView.getMeasuredWidth();
            mToastView.measure(w, h);
            mToastHeight = mToastView.getMeasuredHeight();

            // Centers the toast; e.g. on a 1080x1920 screen a 400x100 toast lands at (340, 910).
            mToastParams.x = mDisplaySize.x / 2 - mToastWidth / 2;
            mToastParams.y = mDisplaySize.y / 2 - mToastHeight / 2;
        }

        // Added on every call; hideToast removes it.
        mWM.addView(mToastView, mToastParams);

    }

    public void hideToast() {
        if (mToastView != null) {
            try {
                mWM.removeViewImmediate(mToastView);
                // The reference is cleared only after removal succeeds, so the next createToast
                // inflates a new view.
                mToastView = null;
            } catch (Exception e) {
                LogUtil.w(e.toString());
            }
        }
    }

    /**
     * Same as hideToast; called by the handler for message 103.
     */
    public void hideToastView() {
        hideToast();
    }

    /**
     * 用于悬浮窗消息提示
     *
     * @param msg
     */
    public void showToastMsg(String msg) {
        LogUtil.d("hideFloatWindow");
        // Adds the toast directly on the caller's thread, unlike the binder's showToast, which
        // posts message 102.
        createToast(msg);
    }

    /**
     * The default constructor binds to the looper of the creating thread. Show, edge tuck, toast
     * and toast-hide go through it, while hide, setRedPoint and updateView run directly on the
     * caller's thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes come from FloatWindowBinder: 101 show, 102 toast, 103 hide toast, 104 tuck to
            // edge.
            if (msg.what == 101) {
                showFloatWindow();
            } else if (msg.what == 102) {
                // toastMsg is read when the message is handled, so the toast shows whatever text
                // was stored last.
                createToast(toastMsg);
            } else if (msg.what == 103) {
                hideToastView();
            } else if (msg.what == 104) {
                // Tucks only a ball that is on screen and fully shown; 10 ms is the animator
                // delay.
                if (isAdded && isShowTotalFloatWindow == SHOW_RIGHT) {
                    updateViewLayoutToHide(10);
                }
            }
        }
    };


    /**
     * Returned by onBind; its methods are package-private, so only code in this package can call
     * them.
     */
    public class FloatWindowBinder extends Binder {
        void show() {
            Message message = new Message();
            message.what = 101;
            mHandler.sendMessage(message);
        }

        void hide() {
            hideFloatWindow();
        }

        void hideToEdge() {
            Message message = new Message();
            message.what = 104;
            mHandler.sendMessage(message);
        }

        void setRedPoint(boolean isShow) {
            setShowRedPoint(isShow);
        }

        void updateView() {

            FloatWindowService.this.updateView();
        }

        void showToast(String msg) {
            // Inside the binder this calls the binder's own hideToast, so message 103 is queued
            // ahead of 102 and the old toast is removed before the new one is added.
            hideToast();
            toastMsg = msg;
            Message message = new Message();
            message.what = 102;
            mHandler.sendMessage(message);
        }

        void hideToast() {
            Message message = new Message();
            message.what = 103;
            mHandler.sendMessage(message);
        }
    }
}
