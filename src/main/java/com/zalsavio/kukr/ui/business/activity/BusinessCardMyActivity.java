/*
 * Lists the user's own business cards and lets the user open, delete or add a card, reporting back
 * with result 2 when anything changed. BusinessCardPresenter2 loads the cards and performs
 * deletions. It answers through the CardSearchContract.View2 callbacks showSearchPage,
 * showSearchMessage, onRequestFinished and onRequestFailed. Every screen launched from here uses
 * request code 1, and any return under that code sets cardChanged and reloads the list. Whether a
 * card may be added depends on Constant.memberType and on the total from the last load.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.dialog.PopwCardInfoCollect;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardHolderAdapter;
import com.zalsavio.kukr.ui.business.contract.CardSearchContract;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.presenter.BusinessCardPresenter2;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;
import com.transitionseverywhere.TransitionManager;

import java.util.List;

public class BusinessCardMyActivity extends BaseActivity implements CardSearchContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.hint)
    TextView hint;

    private BusinessCardPresenter2 presenter;
    private BusinessCardHolderAdapter adapter;

    /**
     * The real-name status of the first card in the last loaded list, passed on to the edit screen
     * when adding a card.
     */
    private int realNameStatus = 0;

    /**
     * Set after a deletion message or after any return under request code 1. The back button and
     * back key turn it into result 2.
     */
    private boolean cardChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_my;
    }

    @Override
    protected void initView() {
        title.setText("我的名片");

        presenter = new BusinessCardPresenter2(context, this);
        adapter = new BusinessCardHolderAdapter();
        adapter.setMode(1);
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Hides the hint three seconds after start, with an animated transition on the list. hint
        // is checked for null because unbinding clears it, and the delayed task can still run
        // after that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hint != null) {
                    TransitionManager.beginDelayedTransition(recyclerview);

                    hint.setVisibility(View.GONE);
                }
            }
        }, 3000);

        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        initLoadingDialog();
        // initLoadingDialog must come before the first load, because loadingDialog is used by the
        // request callbacks.
        presenter.loadBusinessCards();
        loadingDialog.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llAddCard.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 名片列表
                List<BusinessCardBean> list = adapter.getData();
                // Declared final so that the delete confirmation callback can still use this card
                // later.
                final BusinessCardBean card = list.get(position);

                switch (view.getId()) {
                    case R.id.ll_root:
                        Intent intent = new Intent(context, BusinessCardDetailsActivity.class);
                        intent.putExtra("cardId", card.getId());
                        intent.putExtra("status", 0);
                        // The details screen returns under request code 1, which marks the list
                        // changed and reloads it.
                        startActivityForResult(intent, 1);
                        break;

                    case R.id.delete:
                        // The card at position 0 is the one the toast calls the default, so
                        // deletion is refused for that card only.
                        if (position == 0) {
                            ToastUtil.show("该名片为默认名片，不能删除，只能编辑！");
                        } else {
                            PopwBusinessCardDelete deletePopw = new PopwBusinessCardDelete(context, recyclerview);
                            deletePopw.init();
                            deletePopw.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            deletePopw.setListener(new ResultCallback() {
                                @Override
                                public void onResult(String result, int position) {
                                    presenter.deleteCardAndReload(card.getId());
                                    loadingDialog.showLoadingDialog(context);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Without a change no result is set, so the caller keeps the default result.
                if (cardChanged) {
                    setResult(2);
                }
                finish();
                break;

            case R.id.error_hint:
                presenter.loadBusinessCards();
                loadingDialog.showLoadingDialog(context);
                break;

            case R.id.ll_add_card:
                // Member type 0 gets an upgrade prompt instead of the editor, and its confirm
                // action opens the member center under request code 1. Types 1 and 2 open the
                // editor for a new card with status 0. Any other type does nothing.
                if (Constant.memberType == 0) {
                    PopwCardInfoCollect popwCardInfoCollect = new PopwCardInfoCollect(context, recyclerview);
                    popwCardInfoCollect.init();
                    popwCardInfoCollect.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                    popwCardInfoCollect.setImageResource(R.mipmap.ic_businesscard_pop_upwindows_bedefeated);
                    popwCardInfoCollect.setHint("普通会员只能创建一张名片哦~\n升级为超级会员即可创建三张名片~");
                    popwCardInfoCollect.setCollectText("去升级会员");
                    popwCardInfoCollect.setTitle("");

                    popwCardInfoCollect.setListener(new IntCallback() {
                        @Override
                        public void onInt(int result) {
                            Intent i = new Intent(context, MemberCenterCommonActivity.class);
                            startActivityForResult(i, 1);
                        }
                    });
                } else if (Constant.memberType == 1 || Constant.memberType == 2) {
                    Intent i = new Intent(context, BusinessCardEditActivity.class);
                    i.putExtra("realNameStatus", realNameStatus);
                    i.putExtra("status", 0);
                    startActivityForResult(i, 1);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so returning from the member center with no card edit
        // still marks the list changed and reloads it.
        if (requestCode == 1) {
            cardChanged = true;
            presenter.loadBusinessCards();
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void showSearchPage(ResultPageBean<List<BusinessCardBean>> page) {
        if (!resumed) {
            return;
        }

        // A null page, missing data or an empty list all show the retry panel instead of the list.
        if (page != null && page.getData() != null && page.getData().size() > 0) {
            error.setVisibility(View.GONE);
            llRoot.setVisibility(View.VISIBLE);

            // For member types 1 and 2, the add entry is hidden once the total reaches 3 cards.
            // For type 0 its visibility is not changed here.
            if (Constant.memberType == 1 || Constant.memberType == 2) {
                if (page.getTotal() == 3) {
                    llAddCard.setVisibility(View.GONE);
                } else {
                    llAddCard.setVisibility(View.VISIBLE);
                }
            }

            List<BusinessCardBean> list = page.getData();
            // The list is non-empty here, so get(0) is in range. The first card's real-name status
            // is kept for the add action.
            realNameStatus = list.get(0).getRealNameStatus();
            adapter.setNewData(list);
        } else {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            llRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchMessage(String message) {
        // The message argument is ignored. This callback only records the change and shows a fixed
        // toast.
        cardChanged = true;
        ToastUtil.show("删除成功");
    }

    @Override
    public void onRequestFinished() {
        if (!resumed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // Unlike showSearchPage and onRequestFinished, this runs even when the activity is not
        // resumed, and it hides the list even if cards are already shown.
        error.setVisibility(View.VISIBLE);
        errorHint.setText(R.string.error_hint_retry);
        errorHint.setOnClickListener(this);
        llRoot.setVisibility(View.GONE);
    }

    /**
     * Starts the screen without a request code, so a caller using this path receives no result 2.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessCardMyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Mirrors the back button: result 2 is reported only after a change. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (cardChanged) {
                    setResult(2);
                }

                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
