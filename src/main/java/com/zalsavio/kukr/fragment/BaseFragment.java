/*
 * Gives subclasses a fixed view set-up order and one-time and repeated visibility callbacks.
 * onCreateView inflates getLayoutId(), then calls initView and then initListener. The visibility
 * hooks fire only when both a true user-visible hint and a created view exist, whichever arrives
 * last. onFirstVisible runs at most once, because needsLoad is cleared and never set back. Resume
 * and pause are also reported to the analytics agent, and the public resumed flag is kept for
 * subclasses to read.
 */
package com.zalsavio.kukr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavio.common.dialog.DialogManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Whether FragmentManageActivity has already added this fragment to its container.
     */
    private boolean addedToContainer = false;
    /**
     * 嵌套子fragment标志变量
     */
    private boolean needsLoad = true;
    /**
     * 嵌套子fragment标志变量2
     */
    protected boolean lazyLoadEnabled = true;

    protected Context context;
    /**
     * Latest value passed to setUserVisibleHint, kept so onCreateView can act on a hint that
     * arrived before the view existed.
     */
    private boolean visibleHint;
    /**
     * Set once the view is inflated and never reset, so later hint changes always reach the
     * visibility hooks.
     */
    private boolean viewCreated;

    /**
     * Stays null until a subclass calls createHelper, so users must check for null.
     */
    public DialogManager helper = null;

    /**
     * True from the first onResume until onDestroy; onPause does not clear it.
     */
    public boolean resumed = false;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MobclickAgent.openActivityDurationTrack(false);
        View view = inflater.inflate(getLayoutId(), container, false);
        context = getActivity();
        // initView runs before initListener so subclasses can bind views before wiring listeners
        // to them.
        initView(view);
        viewCreated = true;
        // Handles a visible hint that came before the view, which setUserVisibleHint could not act
        // on at that time.
        if (visibleHint && needsLoad) {
            onFirstVisible();
            onVisible();
            needsLoad = false;
        }
        initListener();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleHint = isVisibleToUser;
        // If the view is not created yet, this is skipped and onCreateView fires the hooks
        // instead.
        if (isVisibleToUser && viewCreated && needsLoad) {
            onFirstVisible();
            needsLoad = false;
        }
        if (isVisibleToUser && viewCreated) {
            onVisible();
        }
        if (!isVisibleToUser && viewCreated) {
            onInvisible();
        }
    }


    
    public abstract void initView(View v);

    public abstract int getLayoutId();
    
    public abstract void initListener();


    public void createHelper() {
        helper = new DialogManager();
    }

    /**
     * 当前的Fragment是否正在处于第一次前台显示
     */
    public void onFirstVisible() {

    }

    /**
     * 当前Fragment处于前台显示状态
     */
    public void onVisible() {

    }

    /**
     * 当前Fragment处于后台不显示状态
     */
    public void onInvisible() {

    }

    
    public boolean isAddedToContainer() {
        return addedToContainer;
    }

    
    public void setAddedToContainer(boolean addedToContainer) {
        this.addedToContainer = addedToContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

}
