/*
 * Binds video rows by loading the bean's url into the image view and showing its title.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;

public class VideoAdapter extends BaseQuickAdapter<MarketingBean, BaseViewHolder> {

    public VideoAdapter(){
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingBean bean) {
        CommonUtils.loadImage(bean.getUrl(), (ImageView)helper.getView(R.id.image));
        helper.setText(R.id.name, bean.getTitle());
    }

}
