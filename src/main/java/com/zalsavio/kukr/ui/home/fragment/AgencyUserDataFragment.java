/*
 * Shows a list backed by AgencyDataAdapter inside the fragment_agency_user_data layout. initView
 * binds the layout's views. It then gives the list a vertical layout manager, with the list's own
 * vertical scrolling turned off, and attaches a new adapter. onViewCreated and setUserVisibleHint
 * keep flags for whether the view exists and whether the user can see the page, and onDestroyView
 * releases the bindings.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.home.adapter.AgencyDataAdapter;

public class AgencyUserDataFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;

    Unbinder unbinder;

    private AgencyDataAdapter adapter;

    /**
     * Becomes true once onViewCreated has run, and nothing in this class resets it.
     */
    private boolean viewCreated = false;

    /**
     * Tracks the last value given to setUserVisibleHint, and is false until the host first reports
     * visibility.
     */
    private boolean userVisible = false;

    @Override
    public void initView(View view) {
        // Must run before recyclerview is used, because that field is null until the binding fills
        // it.
        unbinder = ButterKnife.bind(this, view);
        if (!viewCreated) {
            if (userVisible) {
            }
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new AgencyDataAdapter();
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agency_user_data;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (viewCreated) {
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerview through the binding. A second unbind without a fresh bind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
