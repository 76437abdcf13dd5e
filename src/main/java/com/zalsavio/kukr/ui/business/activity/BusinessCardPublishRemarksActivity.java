/*
 * Collects a text remark for one business card and submits it. cardId comes from the intent,
 * normally set by start(). The text goes to FormSubmitPresenter.submitForm, and showStatusResult
 * reports success, sets result code 12 and closes. A TextWatcher saves the text as it was before
 * each edit and removes the newly typed character when that earlier text is already longer than
 * maxLength.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.contract.CardStatusContract;
import com.zalsavio.kukr.ui.business.presenter.FormSubmitPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加备注
 */
public class BusinessCardPublishRemarksActivity extends BaseActivity implements CardStatusContract.View2{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.content)
    EditText content;

    /**
     * Stays 0 when the extra is absent.
     */
    private long cardId = 0;
    private FormSubmitPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_publish_remarks;
    }

    @Override
    protected void initView() {
        title.setText("添加备注");
        complete.setVisibility(View.VISIBLE);
        complete.setText("提交");

        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
        }
        presenter = new FormSubmitPresenter(context, this);
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                // Saves the text as it was before this edit, and afterTextChanged measures this
                // value, not the new text.
                lastText = s;
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                if (lastText.length() > maxLength) {
                    ToastUtil.show("你输入的字数已经超过了限制！");
                    // Deletes from one before the cursor up to the selection end, then rewrites
                    // the field and restores the cursor to the start index captured before the
                    // deletion.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    content.setText(editable);
                    content.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Compared with the pre-edit text length in afterTextChanged.
     */
    private final int maxLength = 20;//备注
    private CharSequence lastText;
    private int selectionStart, selectionEnd;
    @Override
    public void onBaseClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                if (CommonUtils.isEditView(content)) {
                    ToastUtil.show("请输入备注信息");
                    return;
                }
                // Both values are strings: the id converted with String.valueOf and the
                // trimmed-or-raw text from CommonUtils.getString.
                Map<String, String> params = new HashMap<>();
                params.put("cardId", String.valueOf(cardId));
                params.put("content", CommonUtils.getString(content));
                presenter.submitForm(params);
                loadingDialog.showLoadingDialog(context);
                break;
        }

    }

    @Override
    public void showStatusResult(String message) {
        ToastUtil.show("添加备注成功");
        // Code 12 is seen only by a caller that used startActivityForResult; start() below uses
        // plain startActivity.
        setResult(12);
        finish();
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    /**
     * Puts the id under the same "cardId" key that initView reads back.
     */
    public static void start(Context context,long cardId) {
        Intent intent = new Intent(context, BusinessCardPublishRemarksActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach and null out together, so the block runs at most once.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public void onRequestFailed() {
    }
}
