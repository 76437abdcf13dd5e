/*
 * Adapts a mixed list of SectionEntity items. Header entries are drawn by convertHead and item
 * entries by convert, both with the same layout. Headers must be CustomerSearchIndividualBean or
 * CustomerSearchUserInfoBean, and item payloads CustomerListBean or BusinessCardBean; any other
 * type fails a cast.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchIndividualBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchUserInfoBean;

/**
 * Customer search results: a header per group (saved cards, invited users), then one row per
 * card or user with its avatar and name.
 */
public class CustomerSearchAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {

    public CustomerSearchAdapter() {
        // The row and header use the same layout resource. The data list starts as null and is
        // supplied later.
        super(R.layout.item_marketing_popularize_header, R.layout.item_marketing_popularize_header, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.title, item.header);
        // The header icon is the header bean's own resource id. Any header that is not a
        // CustomerSearchIndividualBean is cast to CustomerSearchUserInfoBean.
        helper.setImageResource(R.id.image, item instanceof CustomerSearchIndividualBean
                ? ((CustomerSearchIndividualBean) item).getResid() : ((CustomerSearchUserInfoBean) item).getResid());
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        ImageView image = helper.getView(R.id.image);
        // Payloads that are not CustomerListBean are cast to BusinessCardBean. Both branches pass
        // the default portrait resource along with the avatar url.
        if (item.t instanceof CustomerListBean) {
            helper.setText(R.id.title, ((CustomerListBean) item.t).getUserName());
            CommonUtils.loadImage(((CustomerListBean) item.t).getAvatar(), image, R.mipmap.ic_my_defaultheadportrait);
        } else {
            helper.setText(R.id.title, ((BusinessCardBean) item.t).getName());
            CommonUtils.loadImage(((BusinessCardBean) item.t).getCardAvatar(), image, R.mipmap.ic_my_defaultheadportrait);
        }
    }
}
