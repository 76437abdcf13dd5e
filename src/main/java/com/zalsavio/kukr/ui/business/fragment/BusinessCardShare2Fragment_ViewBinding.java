/*
 * Wires the six view fields of BusinessCardShare2Fragment to views in the inflated layout, looking
 * each one up by id and casting it to the field's type. unbind clears those fields again and may
 * be called only once. A missing or mistyped view makes the constructor throw, so the layout ids
 * and these lookups must stay in step.
 */
package com.zalsavio.kukr.ui.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class BusinessCardShare2Fragment_ViewBinding implements Unbinder {
    private BusinessCardShare2Fragment target;

    @UiThread
    public BusinessCardShare2Fragment_ViewBinding(BusinessCardShare2Fragment target, View source) {
        this.target = target;

        // The string names the field in the exception message when the view is absent or has the
        // wrong class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
        target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardShare2Fragment target = this.target;
        // A second unbind call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCompanyName = null;
        target.tvIndustry = null;
        target.ivShareQr = null;
        target.shareImage = null;
        target.ivImage = null;
    }
}
