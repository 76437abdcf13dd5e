/*
 * Binds MyGoldCoinDetailsBaseFragment's view fields: the constructor looks up the four views by id
 * in the inflated layout and stores them in the fragment, and unbind sets those fields back to
 * null. ButterKnife.bind in initView returns an instance of it as the fragment's unbinder.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/***
 ** 我的金币收入详情
 */
public class MyGoldCoinDetailsBaseFragment_ViewBinding implements Unbinder {
    private MyGoldCoinDetailsBaseFragment target;

    @UiThread
    public MyGoldCoinDetailsBaseFragment_ViewBinding(MyGoldCoinDetailsBaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or its view has another type; the
        // quoted field name appears in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoldCoinDetailsBaseFragment target = this.target;
        // target also marks the binding as live: it is cleared first, so a second unbind throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.errorHint = null;
        target.error = null;
        target.refreshLayout = null;
    }
}
