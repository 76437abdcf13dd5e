/*
 * Feedback screen. The user checks one of three satisfaction buttons, types a suggestion and
 * confirms. The rating (1–3) and the text go as a string map to UploadPresenter.uploadFile, and
 * any reply to onMessage shows a toast and closes the screen. A "titleStr" extra, set through
 * startWithTitle, replaces the title and the question text. The header button offers to call a
 * service number read from preferences at start, and asks for the call permission before dialing.
 */
package com.zalsavio.kukr.ui.home.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.CommonCloseDialog;
import com.zalsavio.kukr.ui.home.contract.MessageContract;
import com.zalsavio.kukr.ui.home.presenter.UploadPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 会员专线-意见反馈
 */
public class MemberFeedbackActivity extends BaseActivity implements MessageContract.MessageView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ll_affirm)
    LinearLayout llAffirm;
    @BindView(R.id.hint)
    TextView hint;

    private UploadPresenter presenter;
    private int feedbackType = -1;// 服务满意度，-1 为未选择
    private String servicePhone = null;// 客服电话
    /**
     * Non-null only when the screen was started through startWithTitle.
     */
    private String feedbackTitle = null;// 反馈页名

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_feedback;
    }

    /**
     * The default title is set first and is overwritten only when the extra is present; in that
     * case the hint also switches to the satisfaction question.
     */
    @Override
    protected void initView() {
        title.setText("会员专线");
        if (getIntent() != null) {
            feedbackTitle = getIntent().getStringExtra("titleStr");
            if (feedbackTitle != null) {
                title.setText(feedbackTitle);
                hint.setText("1.总体上，您对我们提供的服务是否感到满意？（单选）");
            }
        }
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_member_specialrailwayline_service);
        presenter = new UploadPresenter(context, this);
        initLoadingDialog();
        // Read once at start; a number saved later is not seen until the screen is reopened.
        servicePhone = PreferencesUtils.getString(Constant.LOGIN_contact);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llAffirm.setOnClickListener(this);
        plugin.setOnClickListener(this);

        // Maps the three buttons to ratings 1, 2 and 3. Any other id leaves feedbackType
        // unchanged, so it stays -1 until one of them is checked.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        feedbackType =1;
                        break;
                    case R.id.radio2:
                        feedbackType =2;
                        break;
                    case R.id.radio3:
                        feedbackType =3;
                        break;
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_affirm:
                submitFeedback();
                break;
            case R.id.plugin:
                // With no stored number, no dialog opens.
                if (servicePhone == null || servicePhone.equals("")) return;
                final CommonCloseDialog dialog = new CommonCloseDialog(context, title, "客服热线", servicePhone, "呼叫");
                dialog.init();
                dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
                dialog.setListener(new CommonCloseDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        // The call permission is requested only after the user confirms in the
                        // dialog. If it is denied, a toast is shown and no call is placed.
                        new RxPermissions(MemberFeedbackActivity.this).request(new String[]{Manifest.permission.CALL_PHONE}).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    CommonUtils.callUp(context, servicePhone);
                                } else {
                                    ToastUtil.show("没有拨打电话权限！");
                                }
                            }
                        });

                    }
                });
                break;
        }
    }

    /**
     * The rating is checked before the text, so when both are missing only the rating prompt
     * appears. For example, rating 2 sends type "2" with the entered content.
     */
    private void submitFeedback() {
        if (feedbackType == -1) {
            ToastUtil.show("请选择服务满意度");
            return;
        }
        if (CommonUtils.isEditView(content)) {
            ToastUtil.show("请输入您的建议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(feedbackType));
        map.put("content", CommonUtils.getString(content));
        presenter.uploadFile(map);
    }

    /**
     * The reply text is not inspected; any call here is treated as success.
     */
    @Override
    public void onMessage(String result) {
        ToastUtil.show("反馈成功");
        finish();
    }

    @Override
    public void onRequestFinished() {
    }

    /**
     * The screen stays open with the rating and text kept, so the user can submit again.
     */
    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Starts without the title extra, so the default title and hint are shown.
     */
    public static void start(Context mCtx) {
        mCtx.startActivity(new Intent(mCtx, MemberFeedbackActivity.class));
    }

    /**
     * The title is passed as the "titleStr" extra that initView reads.
     */
    public static void startWithTitle(Context mCtx, String title) {
        Intent intent = new Intent(mCtx, MemberFeedbackActivity.class);
        intent.putExtra("titleStr", title);
        mCtx.startActivity(intent);
    }
}
