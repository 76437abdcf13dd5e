/*
 * Shows a fixed list of home tasks passed in through the fragment arguments, plus a "more" row
 * that opens the task center for this fragment's type. initView binds the views, reads the
 * serialized list stored under "bean" and hands it to a new HomeTaskAdapter. Nothing here is
 * fetched or paged; the more row is the only click handled.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.adapter.HomeTaskAdapter;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskProfitFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private HomeTaskAdapter adapter;
    Unbinder unbinder;
    /**
     * Starts as an empty list, so the adapter gets an empty list when no arguments were set.
     */
    private List<HomeTaskBean> beans = new ArrayList<>();

    /**
     * Passed to TaskCenterActivity.start when the more row is tapped; it is 0 with the no-argument
     * constructor.
     */
    private int type = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskProfitFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskProfitFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_profit;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "bean" entry yields null, which is replaced with an empty list so that
            // setNewData below never receives null.
            beans = (List<HomeTaskBean>) bundle.getSerializable("bean");
            if (beans == null)
                beans = new ArrayList<>();
        }
        adapter = new HomeTaskAdapter();
        adapter.setNewData(beans);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The fragment is its own click listener, and onClick routes by view id.
        llMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more: {
                TaskCenterActivity.start(context, type);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, leaving recyclerview and llMore null once the view is gone.
        unbinder.unbind();
    }

}
