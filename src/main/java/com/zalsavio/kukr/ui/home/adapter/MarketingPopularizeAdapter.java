/*
 * Binds a sectioned marketing list whose data are MarketingPopularizeBean entries, either headers
 * or content rows. Header rows get a title and a resource image; content rows load one image from
 * the wrapped MarketingBean, chosen by the bean's type, and report taps on their root view. Each
 * callback casts its item to MarketingPopularizeBean, so the data list must contain only that
 * type.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeBean;

import java.util.List;

public class MarketingPopularizeAdapter extends BaseSectionQuickAdapter {

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        // Header rows show the section title and a local image resource.
        convertPopularize(baseViewHolder, (MarketingPopularizeBean) sectionEntity);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Content rows carry their MarketingBean in the section entity's t field.
        convertImage(baseViewHolder, (MarketingPopularizeBean) item);
    }

    public MarketingPopularizeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void convertPopularize(BaseViewHolder helper, MarketingPopularizeBean bean) {
        helper.setText(R.id.title,bean.header);
        helper.setImageResource(R.id.image,bean.getResid());
    }

    protected void convertImage(final BaseViewHolder helper, MarketingPopularizeBean bean) {
        MarketingBean marketingBean = bean.t;
        // Type 0 loads the bean's url; any other type loads its cover.
        if (bean.getType() == 0) {
            CommonUtils.loadImage(marketingBean.getUrl(),(ImageView) helper.getView(R.id.img));
        }else {
            CommonUtils.loadImage(marketingBean.getCover(),(ImageView) helper.getView(R.id.img));
        }

        // Taps on the row root are reported through the item child click listener.
        helper.addOnClickListener(R.id.ll_marketing_root);
    }
}
