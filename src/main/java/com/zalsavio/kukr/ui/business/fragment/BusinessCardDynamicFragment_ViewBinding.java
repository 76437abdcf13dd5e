/*
 * Fills the four @BindView fields of BusinessCardDynamicFragment from the given view by id and
 * sets them back to null in unbind; the fragment keeps this object, as returned by
 * ButterKnife.bind, in its binding field and unbinds it in onDestroyView.
 */
package com.zalsavio.kukr.ui.business.fragment;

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

public class BusinessCardDynamicFragment_ViewBinding implements Unbinder {
    private BusinessCardDynamicFragment target;

    @UiThread
    public BusinessCardDynamicFragment_ViewBinding(BusinessCardDynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the view or its view has a different type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardDynamicFragment target = this.target;
        // A second unbind throws, so the fragment must unbind once per bound view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.errorHint = null;
        target.error = null;
        target.refreshLayout = null;
    }
}
