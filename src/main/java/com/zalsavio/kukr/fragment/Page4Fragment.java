/*
 * Shows the user's profile page and keeps it in sync with MinePresenter. Profile data is requested
 * on every resume and each time the fragment is unhidden. showMine receives the reply and writes
 * the member level into the shared Constant.memberType and into preferences. updateMemberStyle
 * then reads that level to restyle the header, and onClick reads it to decide which membership
 * screen to open. Clicks otherwise open other activities, and a membership result with result code
 * 2 triggers a restyle and opens the SVIP screen.
 */
package com.zalsavio.kukr.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.center.activity.AuthActivity;
import com.zalsavio.kukr.ui.center.activity.BankActivity;
import com.zalsavio.kukr.ui.center.activity.InviteShareIndividualActivity;
import com.zalsavio.kukr.ui.center.activity.MakeBaiTaskActivity;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;
import com.zalsavio.kukr.ui.center.activity.SetCenterActivity;
import com.zalsavio.kukr.ui.center.contract.MineContract;
import com.zalsavio.kukr.ui.center.bean.MineBean;
import com.zalsavio.kukr.ui.center.presenter.MinePresenter;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterSvipActivity;
import com.zalsavio.kukr.ui.income.activity.TaskRecordActivity;

public class Page4Fragment extends BaseFragment implements MineContract.MineView {
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.page4_root)
    LinearLayout page4Root;
    Unbinder unbinder;
    @BindView(R.id.head_img)
    ShapeImageView headImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.page4_item2)
    LinearLayout page4Item2;
    @BindView(R.id.page4_item3)
    LinearLayout page4Item3;
    @BindView(R.id.page4_item4)
    LinearLayout page4Item4;
    @BindView(R.id.page4_item5)
    LinearLayout page4Item5;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_vip) // 0 普通 1 vip
    ImageView ivVip;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.item4)
    LinearLayout item4;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private MinePresenter presenter;

    /**
     * Latest card from showMine; it may be null, and it is handed as is to the editor when the
     * header is clicked.
     */
    private BusinessCardBean businessCard;

    /**
     * Makes the loading dialog appear only on the first onResume; later reloads run without it.
     */
    private boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_4;
    }

    @Override
    public void initView(View v) {
        // Binding must happen first because updateMemberStyle and the visibility switch below
        // touch bound fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        presenter = new MinePresenter(context,this);

        // Styles the header from the cached Constant.memberType before any network reply arrives.
        updateMemberStyle();
        // Must run here because onResume calls helper.showLoadingDialog without a null check, and
        // onCreateView, which calls initView, precedes onResume.
        createHelper();

        // When Constant.status_xm is true, the task entry and the whole ll_item row are hidden.
        if (Constant.status_xm) {
            page4Item2.setVisibility(View.GONE);
            llItem.setVisibility(View.GONE);

        } else {
            page4Item2.setVisibility(View.VISIBLE);
            llItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        page4Item2.setOnClickListener(this);
        page4Item3.setOnClickListener(this);
        page4Item4.setOnClickListener(this);
        page4Item5.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
        plugin.setOnClickListener(this);
        tvCard.setOnClickListener(this);
        llRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item1: // 邀请个人
                InviteShareIndividualActivity.start(context);
                break;
            case R.id.item2: // 制作任务
                MakeBaiTaskActivity.start(context);
                break;
            case R.id.item3: // 实名认证
                AuthActivity.start(context);
                break;
            case R.id.item4: // 开通VIP
                // Level 0 opens the common member center for a result with request code 10; any
                // other level opens the SVIP screen directly.
                if (Constant.memberType == 0){
                    startActivityForResult(new Intent(context,MemberCenterCommonActivity.class),10);
                }else {
                    MemberCenterSvipActivity.start(context);
                }
                break;
            case R.id.ll_root:
                BusinessCardEditActivity.start(context, businessCard,1);
                break;
            case R.id.plugin: // 消息
                MessageActivity.start(context);
                break;
            case R.id.tv_card: // 名片册
                ((MainActivity) getActivity()).selectPage(2);
                break;
            case R.id.tv_update: // 升级
                startActivityForResult(new Intent(context,MemberCenterCommonActivity.class),10);
                break;
            case R.id.page4_item2: // 我的任务
                TaskRecordActivity.start(context);
                break;
            case R.id.page4_item3: // 我的分红
                BankActivity.start(context);
                break;
            case R.id.page4_item4: // 帮助与反馈
                H5Activity.startWithUrl(context, "http://h5.app.example/help");
                break;
            case R.id.page4_item5: // 设置
                SetCenterActivity.start(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on, whatever the request code; the header is restyled from
        // Constant.memberType and then the SVIP screen is opened.
        if (resultCode == 2){
            updateMemberStyle();
            MemberCenterSvipActivity.start(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reply arrives later in showMine.
        presenter.loadMine();
        if (firstResume){
            // Dismissed in onRequestFinished when helper is non-null.
            helper.showLoadingDialog(context);
            firstResume = false;
        }
        // Applies the cached memberType immediately, and showMine applies it again once fresh
        // data arrives.
        updateMemberStyle();
    }

    @Override
    public void onRequestFinished() {
        // Also covers a reply that arrives before createHelper has run.
        if (helper != null) {
            helper.dismissDialog();
        }

    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * Hide and show transactions do not call onResume, so the data is reloaded and restyled here
     * when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            presenter.loadMine();
            updateMemberStyle();
        }
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran; detaching it stops further view callbacks into
        // this fragment.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a second unbind throws, so this must run once per bind.
        unbinder.unbind();
    }


    @Override
    public void showMine(MineBean bean) {
        // resumed is cleared only in onDestroy, so this drops replies arriving before the first
        // onResume or after destruction, but not replies arriving while paused.
        if (!resumed){
            return;
        }
        // Updates the shared level that updateMemberStyle and onClick read, and persists it for
        // later sessions.
        Constant.memberType = bean.getLevel();
        PreferencesUtils.putInt(Constant.LOGIN_level, bean.getLevel());

        ivRealName.setVisibility(View.VISIBLE);
        PreferencesUtils.putInt(Constant.LOGIN_realNameStatus, bean.getRealNameStatus());
        // Only status 1 shows the real-name badge; any other value hides it.
        if (bean.getRealNameStatus() == 1) {
            ivRealName.setVisibility(View.VISIBLE);
            ivRealName.setImageResource(R.mipmap.ic_businesscard_autonym);
        } else {
            ivRealName.setVisibility(View.GONE);
        }
        // Cleared first so a null card leaves the line blank rather than showing stale text; note
        // it shows the card's industry, and the name keeps its old text when the card is null.
        tvMobile.setText("");
        businessCard = bean.getCard();
        if (businessCard != null) {
            tvMobile.setText(businessCard.getIndustry());
            tvName.setText(businessCard.getName());
            CommonUtils.loadImage(businessCard.getCardAvatar(), headImg, R.mipmap.ic_my_defaultheadportrait_white, R.mipmap.ic_my_defaultheadportrait_white);

            if (businessCard.getName() == null || businessCard.getName().equals("")) {
                tvName.setText("");
            } else {
                tvName.setText(businessCard.getName());
            }
            // Caches the card's avatar, name and mobile in preferences under the login keys.
            PreferencesUtils.putString(Constant.LOGIN_avatar, businessCard.getCardAvatar());
            PreferencesUtils.putString(Constant.LOGIN_name, businessCard.getName());
            PreferencesUtils.putString(Constant.LOGIN_mobile, businessCard.getMobile());
        }

        showMsgAmount(bean.getMsgAmount());
        updateMemberStyle();

    }


    /**
     * Handles levels 0, 1 and 2. Any other value leaves the previous style in place. The method
     * needs bound views and an attached fragment because it calls getResources.
     */
    private void updateMemberStyle(){
        if (Constant.memberType == 0) {//0 普通会员
            tvUpdate.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            // 更换顶部样式
            llRoot.setBackgroundResource(R.mipmap.bg_my_personage);
            tvCard.setTextColor(getResources().getColor(R.color.member));
        } else if (Constant.memberType == 1){
            tvUpdate.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
            // 更换顶部样式
            llRoot.setBackgroundResource(R.mipmap.bg_member_supermember);
            tvCard.setTextColor(getResources().getColor(R.color.vip_1));
        } else if (Constant.memberType == 2){
            tvUpdate.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
            // 更换顶部样式
            llRoot.setBackgroundResource(R.mipmap.bg_member_supermember2);
            tvCard.setTextColor(getResources().getColor(R.color.vip_2));
        }
    }

    /**
     * The badge width depends on the digit count. For example, 5 gives 15dp and "5", 42 gives 18dp
     * and "42", and 150 gives 26dp and "150+". Zero hides the badge, while a negative value falls
     * through to 15dp and shows the number as is.
     */
    private void showMsgAmount(int msgNum) {
        if (msgNum == 0) {
            tvNumber.setVisibility(View.GONE);
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            String badgeText = String.valueOf(msgNum);
            int width = 15;
            ViewGroup.LayoutParams layoutParams = tvNumber.getLayoutParams();
            if (msgNum > 9 && msgNum < 100) {
                width = 18;
            } else if (msgNum > 99) {
                width = 26;
                badgeText = String.valueOf(msgNum) + "+";
            }
            layoutParams.width = ScreenUtils.dp2px(width);
            tvNumber.setLayoutParams(layoutParams);
            tvNumber.setText(badgeText);
        }

    }
}
