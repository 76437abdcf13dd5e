/*
 * Binds HomeTaskBean items into item_opportunities_clues rows: it fills the title and description,
 * takes the row image either from a local resource or from a loaded icon according to imageType,
 * and shows or hides the small dot hint from the item's flag.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

public class HomeTaskAdapter2 extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {
    /**
     * 0 uses item.getResId() as the image background; any other value loads item.getIcon() through
     * CommonUtils instead, for every row bound afterwards.
     */
    private int imageType = 0;

    public HomeTaskAdapter2() {
        super(R.layout.item_opportunities_clues);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_description, item.getDescription());
        if (imageType == 0) {
            helper.setBackgroundRes(R.id.iv_img, item.getResId());
        } else {
            CommonUtils.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_img));
        }

        // 判断flag 0 -》不显示小圆点 1-》显示小圆点
        if (item.getFlag() == 0) {
            // Flags other than 0 or 1 leave v_hint as the recycled row last had it.
            helper.setGone(R.id.v_hint, false);
        } else if (item.getFlag() == 1) {
            helper.setGone(R.id.v_hint, true);
        }
    }
}
