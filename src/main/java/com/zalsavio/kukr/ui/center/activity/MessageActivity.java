/*
 * Lists messages one page at a time in a RecyclerView inside a SmartRefreshLayout, through
 * MessagePresenter. pageNo, pageSize and total are shared between the load triggers (first open,
 * pull to refresh, load more, retry) and showMessages. showMessages replaces the list when pageNo
 * is 1 and appends otherwise, so each trigger sets pageNo before calling loadMessages. Tapping an
 * item opens a business-card exchange or the message details and marks the message read.
 * onRequestFinished dismisses the loading dialog and ends the refresh and load-more spinners.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.center.adapter.MessageAdapter;
import com.zalsavio.kukr.ui.center.contract.MessageContract;
import com.zalsavio.kukr.ui.center.bean.MessageBean;
import com.zalsavio.kukr.ui.center.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通知
 */

public class MessageActivity extends BaseActivity implements MessageContract.MessageView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessagePresenter presenter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The server's total count from the last accepted result. Load more compares it with the
     * adapter's item count.
     */
    private int total = 0;
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        title.setText("消息通知");
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);
        // This must run before loadingDialog.showLoadingDialog at the end of initView, which needs
        // the dialog to exist.
        initLoadingDialog();

        presenter = new MessagePresenter(context, this);
        // Page 1 makes showMessages replace the list instead of adding to it.
        pageNo = 1;
        loadMessages();

        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                pageNo = 1;
                loadMessages();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int dataSize = adapter.getItemCount();
                if(total != dataSize) {
                    // pageNo moves on only when the loaded items exactly fill pageNo pages. With
                    // pageNo 1 and 10 items, 10 / 10 == 1 and 10 % 10 == 0, so page 2 is
                    // requested. With pageNo 2 and 14 items, 14 / 10 is 1, so pageNo stays 2 and
                    // page 2 is requested again.
                    if (dataSize / pageSize == pageNo && dataSize % pageSize == 0) {
                        pageNo++;
                    }
                    loadMessages();
                }else{
                    // When the adapter already holds total items, no request is sent and the
                    // footer shows that there is no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // The adapter's data is cast to MessageBean, so it must hold only MessageBean
                // items.
                MessageBean bean = (MessageBean) adapter.getData().get(position);
                // Type 3 passes only the id to BusinessCardExchangeActivity. Every other type
                // passes the whole bean to MessageDetailsActivity.
                if(bean.getType()==3){
                    BusinessCardExchangeActivity.start(context,bean.getId());
                }else{
                    MessageDetailsActivity.start(context, bean);
                }

                // Every tap marks the message read by id, whichever screen was opened.
                presenter.markMessageRead(bean.getId());
            }
        });
    }

    /**
     * The request uses pageNo as it stands at call time, so callers set it first.
     */
    private void loadMessages() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("pageNo", String.valueOf(pageNo));
        parameters.put("pageSize", String.valueOf(pageSize));
        presenter.loadMessages(parameters);
    }

    @Override
    public void onBaseClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.error_hint) {
            // errorHint has this activity as its click listener only after onRequestFailed has set
            // it.
            pageNo = 1;
            loadMessages();
        }
    }

    /**
     * The mark-read result is ignored.
     */
    @Override
    public void showMessageRead(String message) {

    }

    @Override
    public void showMessages(ResultPageBean<List<MessageBean>> result) {
        // A result that arrives while the activity is not resumed is dropped, and total is not
        // updated.
        if(resumed){
            List<MessageBean> list = result.getData();
            total = result.getTotal();
            // A null or empty list counts as "no more" for the page that was asked for.
            if (list != null && list.size() > 0) {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (pageNo == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            } else {
                //没有更多
                showEmptyState();
            }
        }
    }

    private void showEmptyState() {
        // An empty first page hides the list and shows the no-data hint. An empty later page only
        // shows a toast.
        if (pageNo == 1) {
            //如果第一页没有数据
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            // Removes the retry listener that onRequestFailed may have set, so the no-data hint does
            // nothing when tapped.
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        // The dialog and the spinners are stopped only while resumed.
        if(resumed){
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if(resumed){
            // A failure shows the retry view only when the list is empty. Otherwise the loaded
            // items stay and no error is shown.
            if(adapter.getItemCount()==0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy before initView ran. detach then cuts the presenter's
        // link back to this view.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
