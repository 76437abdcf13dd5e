/*
 * Shows a local list of clue rows from DataServer.getOpportunitiesClues() and updates their texts
 * and flags from OpportunitiesCluesPresenter. initView fills the adapter with the local rows, then
 * starts a load and shows the loading dialog. showClueInfo patches rows 0 to 2 and redraws the
 * list, onRequestFinished closes the dialog, and onRequestFailed shows a tappable retry hint only
 * when the adapter is empty. Tapping a row opens messages or BusinessCardLookActivity, and a
 * result for request code 1 reloads.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.ui.business.adapter.HomeTaskAdapter2;
import com.zalsavio.kukr.ui.business.contract.ClueContract;
import com.zalsavio.kukr.ui.business.bean.OpportunitiesCluesBean;
import com.zalsavio.kukr.ui.business.presenter.OpportunitiesCluesPresenter;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;

import java.util.List;

/**
 * 商机线索页面
 *
 */
public class OpportunitiesCluesActivity extends BaseActivity implements ClueContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//列表
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    private HomeTaskAdapter2 adapter;
    private OpportunitiesCluesPresenter presenter;
    /**
     * showClueInfo changes these same row objects by index 0 to 2, so the list must hold at least
     * three rows.
     */
    private List<HomeTaskBean> tasks = DataServer.getOpportunitiesClues();

    @Override
    protected void initView() {

        title.setText("商机线索");

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeTaskAdapter2();
        // The local rows are set before the request, so the list shows them while the server data
        // loads.
        adapter.setNewData(tasks);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        initLoadingDialog();

        presenter = new OpportunitiesCluesPresenter(context, this);
        // The dialog opened here is closed again in onRequestFinished.
        presenter.loadOpportunitiesClues();
        loadingDialog.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Positions follow the order of the local rows. 0 opens messages, and 1 to 3 open
                // BusinessCardLookActivity with modes 0, 1 and 2, each with -1 as the last
                // argument; later positions do nothing.
                switch (position){
                    case 0:
                        MessageActivity.start(context);
                        break;
                    case 1://谁看过我
                        BusinessCardLookActivity.start(context, 0, -1);
                        break;
                    case 2://谁收藏我
                        BusinessCardLookActivity.start(context, 1, -1);
                        break;
                    case 3:
                        BusinessCardLookActivity.start(context, 2, -1);
                        break;
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // This case is reachable only after onRequestFailed makes this activity the hint's
            // click listener.
            case R.id.error_hint:
                presenter.loadOpportunitiesClues();
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads whatever resultCode comes back.
        if(requestCode == 1){
            presenter.loadOpportunitiesClues();
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void showClueInfo(OpportunitiesCluesBean bean) {
        if(bean != null){
            // A server status of 0 sets the row flag to 1, and any other status sets it to 0. For
            // example, getIsSeeMe() returning 0 flags row 1. Row 0 also takes the exchange message
            // as its description.
            tasks.get(0).setDescription(bean.getCardExChangeMessage());
            tasks.get(0).setFlag(bean.getCardExChangeMessageStatus() == 0 ? 1 : 0);
            tasks.get(1).setFlag(bean.getIsSeeMe() == 0 ? 1 : 0);
            tasks.get(2).setFlag(bean.getIsFavoriteMe() == 0 ? 1 : 0);
            adapter.notifyDataSetChanged();
            error.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }else{
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            // With no data the hint is not tappable, so no reload is offered. Only onRequestFailed
            // wires up the retry.
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFinished() {
        if(loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {
        // The error view replaces the list only when the adapter has nothing to show; if rows are
        // present, a failure leaves the list as it is.
        if(adapter.getItemCount() == 0){
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset ensure the presenter is detached only once.
        if(presenter != null){
            presenter.detachView();
            presenter = null;
            System.gc(); //清理内存
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opportunities_clues;
    }

    /**
     * Starts the page with no extras, and nothing is read from the intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, OpportunitiesCluesActivity.class));
    }
}
