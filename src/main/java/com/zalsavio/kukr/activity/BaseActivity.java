/*
 * Shared base for the app's activities. onCreate sets the content view from getLayoutId, binds
 * views, calls initView and then initListener, and registers the activity on ActivityStack. Clicks
 * on views that use this class as listener are throttled before reaching onBaseClick. Lifecycle
 * callbacks are reported to MobclickAgent, and every touch down asks KeyboardUtils to hide the
 * keyboard.
 */
package com.zalsavio.kukr.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.function.notch.NotchScreenUtil;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.StatusBarUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.activity.DaySignActivity;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.utils.ActivityStack;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    private boolean initialized = false;

    private long lastClickTime = 0;

    public DialogManager loadingDialog = null;

    public boolean resumed = false;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void onBaseClick(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // initialized is a per-instance field, so this only stops a second onCreate call on the
        // same object; context is set before it either way.
        if (initialized) {
            return;
        }
        initialized = true;
        // The layout must be set before binding so that the views exist. initView runs before
        // initListener so that subclasses can create adapters there that their listeners then use.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        ActivityStack.getInstance().pushActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, these five activities get an immersive status bar, and all but
            // ImageBrowseActivity and LoginActivity also get darkModeForM. Every other activity
            // gets darkModeForM plus a white immersive bar.
            if (this instanceof DaySignActivity||this instanceof LoginActivity||this instanceof InitializActivity||this instanceof ImageBrowseActivity||this instanceof GuideActivity) {

                StatusBarUtil.immersive(this);
                if (!(this instanceof ImageBrowseActivity||this instanceof LoginActivity)) {
                    StatusBarUtil.darkModeForM(getWindow(), true);
                }

            }else{
                StatusBarUtil.darkModeForM(getWindow(), true);
                StatusBarUtil.immersive(this, getColor(R.color.white));

            }
        }
    }



    public void initLoadingDialog() {
        loadingDialog = new DialogManager();

    }

    // Treats clicks within 500 ms of the previous one as repeated clicks
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime moves only on accepted clicks and is shared by every view, so clicks at 0,
        // 400 and 800 ms are passed, dropped and passed.
        if (time - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onClick(View view) {
        if (!isFastClick()) {
            onBaseClick(view);
        }
    }

    /**
     * Below API 23 this does nothing. Notch screens get adaptNotch before the same padding call
     * that other screens get.
     */
    protected void adaptStatusBar(View contentFather) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (NotchScreenUtil.getInstance().isNotchScreen(getWindow())) {
                //刘海屏
                LogUtil.e("刘海屏");
                NotchScreenUtil.getInstance().adaptNotch(getWindow(), context);
                StatusBarUtil.setPaddingSmart(context, contentFather);
            } else {

                StatusBarUtil.setPaddingSmart(context, contentFather);
                LogUtil.e("非刘海屏");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is reset only in onDestroy, not in onPause, so it stays true from the first
        // resume until destruction.
        resumed = true;
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resumed = false;
        // The dialog exists only if initLoadingDialog was called.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        loadingDialog = null;

        ActivityStack.getInstance().popActivity(this, true);
        System.gc();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            KeyboardUtils.hideKeyboard(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
