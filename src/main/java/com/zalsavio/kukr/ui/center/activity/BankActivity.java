/*
 * Shows the user's bank cards. BankPresenter loads the list, and showBanks either fills the
 * adapter or shows a no-data hint together with the add button. The add button opens
 * BankCardAddActivity for a result, and a return with request code 1 reloads the list. Tapping a
 * child view in a row opens a delete confirmation; confirming deletes that card, and showDeleted
 * reloads after a delay. Each request opens the loading dialog, onRequestFinished closes it, and
 * onDestroy detaches and drops the presenter.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.ui.center.adapter.BankAdapter;
import com.zalsavio.kukr.ui.center.bean.BankBean;
import com.zalsavio.kukr.ui.center.contract.BankContract;
import com.zalsavio.kukr.ui.center.presenter.BankPresenter;

import java.util.List;

public class BankActivity extends BaseActivity implements BankContract.BankView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    private BankPresenter presenter;
    private BankAdapter adapter;


    public static void start(Context context) {
        context.startActivity(new Intent(context, BankActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initView() {
        title.setText("我的银行卡");
        // The add button shows at first, and showBanks hides it once any card exists. It is
        // therefore offered only while the list is empty.
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_my_bankcard_add);

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        initLoadingDialog();
        presenter = new BankPresenter(context, this);
        presenter.loadBankList();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        plugin.setOnClickListener(this);
        // Any child click in a row offers deletion. The confirm callback's arguments are ignored,
        // and the card id is read from the adapter data at the clicked position only when
        // confirmation arrives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseAdapter, View v, final int position) {
                PopwBusinessCardDelete popwDelete = new PopwBusinessCardDelete(context, recyclerview);
                popwDelete.init();
                popwDelete.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popwDelete.setListener(new ResultCallback() {
                    @Override
                    public void onResult(String str, int type) {
                        presenter.deleteBank(((BankBean) baseAdapter.getData().get(position)).getId());
                        loadingDialog.showLoadingDialog(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.plugin:
                // Request code 1 is what onActivityResult checks before reloading.
                startActivityForResult(new Intent(context, BankCardAddActivity.class), 1);
                break;
            case R.id.error_hint:
                presenter.loadBankList();
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    /**
     * The list is reloaded on return whatever the result code, so a cancelled add also fetches the
     * list again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            presenter.loadBankList();
            loadingDialog.showLoadingDialog(context);
        }
    }


    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * The retry panel replaces the list and hides the add button only while the adapter is empty;
     * a failed reload with cards on screen keeps them.
     */
    @Override
    public void onRequestFailed() {
        if (adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            recyclerview.setVisibility(View.GONE);
            plugin.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list shows the no-data hint with its click removed, so tapping it does not
     * retry, and brings back the add button. A non-empty list hides the add button.
     */
    @Override
    public void showBanks(ResultPageBean<List<BankBean>> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            error.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.setNewData(data.getData());
            plugin.setVisibility(View.GONE);
        } else {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
            plugin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reload is posted 200 ms later. The presenter check skips it when onDestroy has already
     * run.
     */
    @Override
    public void showDeleted(String msg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter == null) {
                    return;
                }
                presenter.loadBankList();
                loadingDialog.showLoadingDialog(context);
            }
        }, 200);
    }

    /**
     * Detaching and nulling the presenter here is what the null check in showDeleted relies on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }
}
