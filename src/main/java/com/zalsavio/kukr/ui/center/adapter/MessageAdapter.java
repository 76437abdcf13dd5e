/*
 * Binds MessageBean rows to item_message: the title, the content, and createdAt formatted with the
 * "yyyy-MM-dd HH:mm:ss" pattern. Type 3 shows ic_member_supe_business_card, and every other type
 * shows the system-notification icon.
 */
package com.zalsavio.kukr.ui.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder> {
    public MessageAdapter(){
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_description,item.getContent());
        // Every row sets its icon in one of the two branches, so recycled rows never keep an
        // earlier row's image.
        if(item.getType() == 3){
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_member_supe_business_card);
        }else{
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_my_news_systematicnotification);
        }
    }

}
