/*
 * Settings screen that shows the app version and turns taps on its rows into navigation or account
 * actions. getLayoutId, initView and initListener override BaseActivity hooks. initListener passes
 * this activity as the click listener for six views, and onBaseClick chooses what to do from the
 * clicked view's id.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.ForgetPadActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.utils.ReLogin;
import com.tencent.bugly.beta.Beta;

//设置中心
public class SetCenterActivity extends BaseActivity {


    /**
     * These fields are filled by SetCenterActivity_ViewBinding from the annotated ids and nulled
     * again by its unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_forget_pad)
    LinearLayout llForgetPad;
    @BindView(R.id.tv_update_servion)
    TextView tvUpdateServion;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.ll_card_set)
    LinearLayout llCardSet;

    @Override
    protected void initView() {
        title.setText("设置中心");
        tvUpdateServion.setText("版本" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llExit.setOnClickListener(this);
        llForgetPad.setOnClickListener(this);
        llUpdate.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llCardSet.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View view) {
        // Ids not matched by a case do nothing; back only finishes this screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_exit:
                // The exit row hands off to ReLogin.reLogin with this screen's context rather than
                // finishing here.
                ReLogin.reLogin(context);
                break;
            case R.id.ll_forget_pad:
                ForgetPadActivity.start(context, 1);
                break;
            case R.id.ll_update:
                // The update row starts Bugly's upgrade check instead of opening a screen.
                Beta.checkUpgrade();
                break;
            case R.id.ll_about:
                H5Activity.startWithUrl(context, "http://h5.app.example/about");
                break;
            case R.id.ll_card_set:
                BusinessCardSetActivity.start(context);
                break;
        }
    }

    /**
     * Uses context as given with no extra Intent flags, so callers normally pass an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SetCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_center;
    }
}
