/*
 * Fills the fragment's bound view fields from an inflated layout and clears them again, in the
 * shape ButterKnife.bind returns as an Unbinder. The constructor looks up each id with
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type and names the
 * field in its message. unbind sets each of those fields to null and refuses a second call.
 */
package com.zalsavio.kukr.ui.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class BusinessCardInfoFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment until unbind; null means the bindings were already cleared.
	 */
	private BusinessCardInfoFragment target;

	@UiThread()
	public BusinessCardInfoFragment_ViewBinding(final BusinessCardInfoFragment target, View source) {
		this.target = target;
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
		target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'",
			TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
		target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
		target.ivPhoneMore = Utils.findRequiredViewAsType(source, R.id.iv_phone_more, "field 'ivPhoneMore'", ImageView.class);
		target.llExchangeCard = Utils.findRequiredViewAsType(source, R.id.ll_exchange_card, "field 'llExchangeCard'", LinearLayout.class);
		target.tvExchangeCard = Utils.findRequiredViewAsType(source, R.id.tv_exchange_card, "field 'tvExchangeCard'", TextView.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
		target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", MaxRecyclerView.class);
		target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
		target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
		target.tvLookAllProduct = Utils.findRequiredViewAsType(source, R.id.tv_look_all_product, "field 'tvLookAllProduct'", TextView.class);
		target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
		target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
		target.llIndividual = Utils.findRequiredViewAsType(source, R.id.ll_individual, "field 'llIndividual'", LinearLayout.class);
		target.llCommunity = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
		target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
		target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
	}

	@CallSuper()
	@Override
	public void unbind() {
		// Copying the target to a local and nulling the field first makes any second unbind throw
		// instead of clearing twice.
		BusinessCardInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Releasing every view reference lets the destroyed view tree be collected while the
		// fragment lives on.
		target.tvPhone = null;
		target.tvProperty = null;
		target.tvDistrict = null;
		target.tvCompanyName = null;
		target.tvAddress = null;
		target.tvUrl = null;
		target.tvCopy = null;
		target.ivPhoneMore = null;
		target.llExchangeCard = null;
		target.tvExchangeCard = null;
		target.recyclerview = null;
		target.recyclerview2 = null;
		target.tvCommunity = null;
		target.tvProduct = null;
		target.tvLookAllProduct = null;
		target.tvProfession = null;
		target.llProfession = null;
		target.llIndividual = null;
		target.llCommunity = null;
		target.llProduct = null;
		target.llCompany = null;
	}
}
