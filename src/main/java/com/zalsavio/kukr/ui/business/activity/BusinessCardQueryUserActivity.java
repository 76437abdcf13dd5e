/*
 * Lists the business cards tied to one interaction record. The record id from the intent drives
 * CardGroupPresenter.loadCardsByGroup at start and on retry, the results fill a list with its own
 * scrolling disabled, and tapping a card opens BusinessCardDetailsActivity for that card's id. An
 * empty result and a failed request both replace the scroll view with an error panel whose hint
 * text then acts as the retry button.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardHolderAdapter;
import com.zalsavio.kukr.ui.business.contract.CardRecommendContract;
import com.zalsavio.kukr.ui.business.presenter.CardGroupPresenter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

/**
 * 业务名片——查看用户
 */
public class BusinessCardQueryUserActivity extends BaseActivity implements CardRecommendContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    private BusinessCardHolderAdapter cardAdapter;
    private CardGroupPresenter presenter;
    /**
     * Read from "cardInteractionRecordId"; it is -1 when the extra is missing, and that value is
     * still passed to the presenter.
     */
    private long recordId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_query_user;
    }

    @Override
    protected void initView() {
        title.setText("查看用户");

        presenter = new CardGroupPresenter(context, this);
        cardAdapter = new BusinessCardHolderAdapter();
        cardAdapter.setMode(2);
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(cardAdapter);
        initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            recordId = intent.getLongExtra("cardInteractionRecordId", -1);
        }
        // The load starts during setup, so the screen opens with the loading dialog showing.
        presenter.loadCardsByGroup(recordId);
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                BusinessCardBean bean = (BusinessCardBean) adapter.getData().get(position);
                // Uses the tapped row's card id; the adapter's data list is cast to
                // BusinessCardBean.
                BusinessCardDetailsActivity.start(context, bean.getId(),2);
            }
        });
    }

    @Override
    public void onBaseClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The hint only gets this listener when the error panel is shown, so this retry case
            // fires only from there.
            case R.id.error_hint:
                presenter.loadCardsByGroup(recordId);
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    @Override
    public void showRecommendCards(List<BusinessCardBean> resultBeen) {
        // Results that arrive while the screen is not resumed are dropped, leaving the list
        // unchanged.
        if (!resumed)
            return;
        // A null list and an empty list are both treated as no cards and show the empty message
        // instead of the list.
        if (resultBeen != null && resultBeen.size() > 0) {
            error.setVisibility(View.GONE);
            svRoot.setVisibility(View.VISIBLE);
            cardAdapter.setNewData(resultBeen);
        } else {
            error.setVisibility(View.VISIBLE);
            errorHint.setText("您还未收藏他的名片");
            errorHint.setOnClickListener(this);
            svRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFinished() {
        // When not resumed the dialog is left as it is.
        if (!resumed || loadingDialog == null)
            return;
        loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {
        // Unlike the two callbacks above, this runs without checking resumed; it shows the retry
        // text and hides the list.
        error.setVisibility(View.VISIBLE);
        errorHint.setText(R.string.error_hint_retry);
        errorHint.setOnClickListener(this);
        svRoot.setVisibility(View.GONE);
    }

    /**
     * Uses the same extra key that initView reads back into recordId.
     */
    public static void start(Context context, long recordId) {
        Intent intent = new Intent(context, BusinessCardQueryUserActivity.class);
        intent.putExtra("cardInteractionRecordId", recordId);
        context.startActivity(intent);
    }
}
