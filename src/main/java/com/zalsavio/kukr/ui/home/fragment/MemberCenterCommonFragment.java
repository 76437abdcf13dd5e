/*
 * Shows a fixed list of member privileges from DataServer under a title, both chosen by type, and
 * opens a matching H5 page when a row is tapped. initView reads the type once to fill the adapter
 * and the task title. initListener then maps the tapped position, shifted by two when
 * Constant.status_xm is set, to one fixed page, whatever the type.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.home.adapter.HomeTaskAdapter;

public class MemberCenterCommonFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;

    Unbinder unbinder;

    @BindView(R.id.task)
    TextView task;

    /**
     * 0 selects the VIP task explanations and title, and 1 the partner ones. Any other value sets
     * neither the list data nor the title.
     */
    private int type = 0;

    private HomeTaskAdapter adapter;

    @SuppressLint({"NewApi", "ValidFragment"})
    public MemberCenterCommonFragment() {

    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public MemberCenterCommonFragment(int type) {
        // The type is kept only in this field, which initView reads when the view is built.
        this.type = type;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setFocusable(false);
        adapter = new HomeTaskAdapter();
        adapter.setStatus(1);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,0));
        // Data is set before setAdapter, so the list has these rows from its first layout.
        if (type == 0){
            adapter.setNewData(DataServer.getMemberVipTaskExplain());
            task.setText("超级会员特权");
        }else if (type == 1){
            adapter.setNewData(DataServer.getMemberPartnerTaskExplain());
            task.setText("营销合伙人特权");
        }
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Registered in initListener, so it relies on initView having created the adapter first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int i) {
                // Rows of the full lists map to fixed pages whatever the type; status_xm leaves out
                // the first two. Positions above 7 do nothing.
                switch (i + (Constant.status_xm ? 2 : 0)){
                    // Example: with status_xm set, row 0 becomes case 2 and row 5 becomes case 7,
                    // the last page, while row 6 becomes 8 and falls to default. Without
                    // status_xm, rows 0 to 7 map one-to-one.
                    case 0:
                        H5Activity.startWithUrl(context, "http://h5.app.example/appTask");
                        break;
                    case 1 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/inviteRole");
                        break;
                    case 2 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/appCreateCard");
                        break;
                    case 3 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/appWebScrm");
                        break;
                    case 4 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/appClues");
                        break;
                    case 5 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/appMarketingTools");
                        break;

                    case 6 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/signInRule");
                        break;
                    case 7 :
                        H5Activity.startWithUrl(context, "http://h5.app.example/appCopartner");
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_center_common;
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
        // Clears recyclerview and task. A second unbind without a new bind throws.
        unbinder.unbind();
    }
}
