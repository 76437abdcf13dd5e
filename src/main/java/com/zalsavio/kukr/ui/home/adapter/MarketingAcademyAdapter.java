/*
 * Binds marketing academy article rows with a cover image, title, summary, tags and view count.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.MarketingAccdemyBean;

public class MarketingAcademyAdapter extends BaseQuickAdapter<MarketingAccdemyBean, BaseViewHolder> {

    public MarketingAcademyAdapter(){
        super(R.layout.item_marketing_academy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingAccdemyBean bean) {
        CommonUtils.loadImage(bean.getImageUrl(),(ImageView) helper.getView(R.id.academy_img));
        helper.setText(R.id.academy_title,bean.getTitle());
        helper.setText(R.id.academy_summary,bean.getSummary());
        helper.setText(R.id.academy_source,bean.getTags());
        // Appending an empty string turns the count into text, so the text overload is used
        // instead of one taking a string resource id.
        helper.setText(R.id.academy_number,bean.getViewCount()+"");
    }

}
