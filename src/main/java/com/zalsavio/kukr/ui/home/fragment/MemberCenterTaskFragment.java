/*
 * Shows a fixed list of member tasks from DataServer.getMemberVipTask() in a list that does not
 * scroll, and sends taps on each row's clickable child views to an activity or dialog. The
 * marketing-platform row works differently from the rest: while the stored flag is not 1, it asks
 * AccountPresenter for account info behind a loading dialog. The presenter then answers through
 * onMapLoaded, which picks the dialog, and onRequestFinished, which removes the loader. A result
 * of "1" stores the flag, so later taps show the success dialog without a request. initListener
 * relies on the adapter that initView builds, so initView must run first.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.dialog.CommonCloseDialog;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.business.activity.BusinessCardMyActivity;
import com.zalsavio.kukr.ui.business.activity.MarketingToolsActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesActivity;
import com.zalsavio.kukr.ui.center.activity.AuthActivity;
import com.zalsavio.kukr.ui.center.activity.InviteShareIndividualActivity;
import com.zalsavio.kukr.ui.home.activity.DaySignActivity;
import com.zalsavio.kukr.ui.home.adapter.HomeTaskAdapter;
import com.zalsavio.kukr.ui.home.contract.MapDataContract;
import com.zalsavio.kukr.ui.home.presenter.AccountPresenter;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;

import java.util.Map;

public class MemberCenterTaskFragment extends BaseFragment implements MapDataContract.MapDataView {

    /**
     * Holds the ButterKnife binding made in initView, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;


    private HomeTaskAdapter adapter;

    private AccountPresenter presenter;

    private int type = 0;


    @SuppressLint({"NewApi", "ValidFragment"})
    public MemberCenterTaskFragment(int type) {
        this.type = type;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public MemberCenterTaskFragment() {
    }

    @Override
    public void initView(View view) {
        // The binding is kept so onDestroyView can clear the bound view again.
        unbinder = ButterKnife.bind(this, view);

        recyclerview.setFocusable(false);
        // With vertical scrolling turned off, the list never scrolls by itself, so all rows are
        // laid out in the space the layout gives it.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new HomeTaskAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        // The rows come from a fixed local list and are set before the adapter is attached;
        // nothing in this class reloads them.
        adapter.setNewData(DataServer.getMemberVipTask());
        recyclerview.setAdapter(adapter);

        // This fragment is passed as the view, so account results come back through onMapLoaded,
        // onRequestFinished and onRequestFailed.
        presenter = new AccountPresenter(context, this);

        // Case 3 and onRequestFinished use the helper, so it must exist before any tap arrives.
        createHelper();
    }

    @Override
    public void initListener() {
        // Only child views that the adapter registers as clickable fire this listener; a tap on
        // the rest of a row does nothing here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter recyclerAdapter, View view, int i) {
                // Cases 0 to 6 match the rows of the full list; status_xm leaves out the first two.
                switch (i + (Constant.status_xm ? 2 : 0)) {
                    case 0:
                        TaskCenterActivity.start(context);
                        break;
                    case 1:
                        InviteShareIndividualActivity.start(context);
                        break;
                    case 2:
                        BusinessCardMyActivity.start(context);
                        break;
                    case 3:
                        // Unless the stored flag is 1, account info is fetched first and
                        // onMapLoaded decides which dialog to show. The helper stays shown until
                        // onRequestFinished dismisses it.
                        if (PreferencesUtils.getInt(Constant.LOGIN_hasMarketingPlatform, 0) != 1) {
                            presenter.loadAccountInfo();
                            helper.showLoadingDialog(context);
                        } else {
                            // This is the same success dialog that onMapLoaded shows for result
                            // "1", reached here without a request because the flag is already
                            // stored.
                            CommonCloseDialog dialog = new CommonCloseDialog(context, recyclerview, "申请成功", "赶紧登录营销平台去看看吧~\nhttps://platform.example", "复制网址");
                            dialog.init();
                            dialog.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
                            dialog.setListener(new CommonCloseDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    // getActivity() is used for the clipboard, so this only works
                                    // while the fragment is still attached when OK is pressed.
                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText("https://platform.example");
                                    ToastUtil.show("复制成功");
                                }
                            });
                        }
                        break;
                    case 4:
                        OpportunitiesCluesActivity.start(context);
                        break;
                    case 5:
                        MarketingToolsActivity.start(context);
                        break;
                    case 6:
                        DaySignActivity.start(context);
                        break;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_center_task;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onRequestFinished() {
        // The null check keeps a finished request from failing if no helper was ever created.
        if (helper != null) {
            helper.dismissDialog();
        }
    }


    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding class throws IllegalStateException on a second unbind, so this must run only
        // once per bound view.
        unbinder.unbind();
        // The presenter is dropped with the view, and the next initView creates a new one.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }


    @Override
    public void onMapLoaded(Map<String, String> data) {
        // Only "0" and "1" lead to a dialog: "0" offers the real-name verification screen, and "1"
        // marks the platform as granted; any other result shows nothing.
        if (data.get("result").equals("0")) {
            CommonCloseDialog dialog = new CommonCloseDialog(context, recyclerview, "您还未实名认证！", "只有认证后才可以申请哦~", "去认证");
            dialog.init();
            dialog.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
            dialog.setListener(new CommonCloseDialog.OnOkListener() {
                @Override
                public void onOk() {
                    AuthActivity.start(context);
                }
            });
        } else if (data.get("result").equals("1")) {
            // The flag is written before the rows are rebound, and from then on case 3 opens this
            // dialog directly with no request.
            PreferencesUtils.putInt(Constant.LOGIN_hasMarketingPlatform, 1);
            adapter.notifyDataSetChanged();
            CommonCloseDialog dialog = new CommonCloseDialog(context, recyclerview, "申请成功", "赶紧登录营销平台去看看吧~\nhttps://platform.example", "复制网址");
            dialog.init();
            dialog.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
            dialog.setListener(new CommonCloseDialog.OnOkListener() {
                @Override
                public void onOk() {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText("https://platform.example");
                    ToastUtil.show("复制成功");
                }
            });
        }
    }
}
