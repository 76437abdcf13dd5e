package com.zalsavio.kukr.ui.center.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.bean.MessageBean;

/**
 * Shows one message per row: title, content and createdAt formatted as "yyyy-MM-dd HH:mm:ss".
 */
public class MessageAdapter extends a_2<MessageBean,c_2> {
    public MessageAdapter(){
        super(R.layout.item_message);
    }

    @Override
    protected void a(c_2 helper, MessageBean item) {
        helper.a(R.id.tv_title,item.getTitle());
        helper.a(R.id.tv_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
        helper.a(R.id.tv_description,item.getContent());
        // Type 3 gets the business-card icon. Every other type gets the system-notification icon.
        if(item.getType() == 3){
            helper.a(R.id.iv_image,R.mipmap.ic_member_supe_business_card);
        }else{
            helper.a(R.id.iv_image,R.mipmap.ic_my_news_systematicnotification);
        }
    }

}
