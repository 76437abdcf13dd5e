/*
 * Shows five on/off card settings as switches, loads them through CardSetPresenter and sends the
 * full set back each time one switch is tapped. The state lives in five int flags holding 0 or 1,
 * plus cardId. showCardSet fills them from the load reply, updateCardSet fills them from a save
 * reply, and updateSwitches copies them onto the views. Each request shows the loading dialog and
 * depends on onRequestFinished to dismiss it. firstLoad stays true until the user taps a switch,
 * so only a failure before that replaces the page with the retry view.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.view.SwitchImage;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.center.contract.CardSetContract;
import com.zalsavio.kukr.ui.center.bean.CardSetBean;
import com.zalsavio.kukr.ui.center.presenter.CardSetPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 名片设置
 */

public class BusinessCardSetActivity extends BaseActivity implements CardSetContract.CardSetView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sb_system_1)
    SwitchImage sbSystem1;
    @BindView(R.id.sb_system_2)
    SwitchImage sbSystem2;
    @BindView(R.id.sb_system_3)
    SwitchImage sbSystem3;
    @BindView(R.id.sb_system_4)
    SwitchImage sbSystem4;
    @BindView(R.id.sb_system_5)
    SwitchImage sbSystem5;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The flags start at 1, so a tap made before any data arrives flips that setting from on to
     * off.
     */
    private int dynamicRemind = 1;   //公司动态提醒开关  0=关闭，1=开启
    private int isExchange = 1;  //当前用户是否同意交换名片 0=不同意，1=同意
    private int isMobile = 1;    //当前用户是否可以通过手机号查看到 0=不可以，1=可以
    private int isShare = 1; //当前用户是否可以被分享 0=不可以，1=可以
    private int updateRemind = 1;    //当前名片修改提醒开关  0=关闭，1=开启
    private CardSetPresenter presenter; //名片设置  代理类
    /**
     * Cleared by any switch tap; after that, onRequestFailed leaves the page as it is.
     */
    private boolean firstLoad = true;
    /**
     * Stays 0 until showCardSet supplies the card's id, so a save sent before a successful load
     * carries id "0".
     */
    private long cardId = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_set;
    }

    @Override
    protected void initView() {
        title.setText("名片设置");

        presenter = new CardSetPresenter(context, this);

        // Must come before the showLoadingDialog calls here, in onBaseClick and in
        // saveCardSettings, none of which check loadingDialog for null.
        initLoadingDialog();

        // The dialog is shown after the load request is issued and is closed through onRequestFinished.
        presenter.loadCardSet();

        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        sbSystem1.setOnClickListener(this);
        sbSystem2.setOnClickListener(this);
        sbSystem3.setOnClickListener(this);
        sbSystem4.setOnClickListener(this);
        sbSystem5.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View view) {
        // Each switch case flips its flag between 0 and 1 (for example isShare 1 becomes 0) and
        // then sends all five flags; this method never calls setSwitchState, which only
        // updateSwitches does.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sb_system_1:
                firstLoad = false;
                // Only 0 counts as off, so any other stored value, such as 2, flips to 0.
                if (isMobile == 0) {
                    isMobile = 1;
                } else {
                    isMobile = 0;
                }
                saveCardSettings();
                break;
            case R.id.sb_system_2:
                firstLoad = false;
                if (isShare == 0) {
                    isShare = 1;
                } else {
                    isShare = 0;
                }
                saveCardSettings();
                break;
            case R.id.sb_system_3:
                firstLoad = false;
                if (isExchange == 0) {
                    isExchange = 1;
                } else {
                    isExchange = 0;
                }
                saveCardSettings();
                break;
            case R.id.sb_system_4:
                firstLoad = false;
                if (updateRemind == 0) {
                    updateRemind = 1;
                } else {
                    updateRemind = 0;
                }
                saveCardSettings();
                break;
            case R.id.sb_system_5:
                firstLoad = false;
                if (dynamicRemind == 0) {
                    dynamicRemind = 1;
                } else {
                    dynamicRemind = 0;
                }
                saveCardSettings();
                break;
            // Only reachable after onRequestFailed has attached the click listener to errorHint.
            case R.id.error_hint:
                presenter.loadCardSet();    //加载名片数据
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    private void saveCardSettings() {
        // Sends every flag together with the card id, not just the one that changed, each as the
        // decimal string "0" or "1".
        Map<String, String> maps = new HashMap<>();
        maps.put("isMobile", String.valueOf(isMobile));
        maps.put("isShare", String.valueOf(isShare));
        maps.put("isExchange", String.valueOf(isExchange));
        maps.put("updateRemind", String.valueOf(updateRemind));
        maps.put("dynamicRemind", String.valueOf(dynamicRemind));
        maps.put("id", String.valueOf(cardId));

        presenter.saveCardSet(maps);
        loadingDialog.showLoadingDialog(context);
    }

    /**
     * 设置状态参数
     */
    private void updateSwitches() {
        // Any non-zero flag is shown as on.
        sbSystem1.setSwitchState(isMobile != 0);
        sbSystem2.setSwitchState(isShare != 0);
        sbSystem3.setSwitchState(isExchange != 0);
        sbSystem4.setSwitchState(updateRemind != 0);
        sbSystem5.setSwitchState(dynamicRemind != 0);
    }

    @Override
    public void showCardSet(CardSetBean bean) {
        // Keeps the server's card id so later saves send it instead of 0.
        cardId = bean.getId();

        error.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        // Detaches the retry handler so errorHint no longer reloads once data is on screen.
        errorHint.setOnClickListener(null);

        dynamicRemind = bean.getDynamicRemind();   //0=关闭，1=开启
        isExchange = bean.getIsExchange(); //0=不同意，1=同意
        isMobile = bean.getIsMobile(); //0=不可以，1=可以
        isShare = bean.getIsShare();   //0=不可以，1=可以
        updateRemind = bean.getUpdateRemind(); //0=关闭，1=开启

        updateSwitches();
    }

    @Override
    public void updateCardSet(CardSetBean bean) {
        // The save reply overwrites the locally toggled flags with the server's values; unlike
        // showCardSet, this leaves cardId and the error view untouched.
        dynamicRemind = bean.getDynamicRemind();   //0=关闭，1=开启
        isExchange = bean.getIsExchange(); //0=不同意，1=同意
        isMobile = bean.getIsMobile(); //0=不可以，1=可以
        isShare = bean.getIsShare();   //0=不可以，1=可以
        updateRemind = bean.getUpdateRemind(); //0=关闭，1=开启

        updateSwitches();
    }

    @Override
    public void onRequestFinished() {
        // Guards the dismiss in case the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // only the initial load replaces the page with the retry view
        if (firstLoad) {
            error.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);

            // The retry text and listener are set only here, which is what makes the error_hint
            // case in onBaseClick reachable.
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BusinessCardSetActivity.class));
    }
}
