/*
 * Renders one guestbook comment as a single coloured line, with names in 0xFF7095FE and other text
 * in 0xFF333333. A plain comment reads "name：content", and a reply reads "name回复toName：content".
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.SpannableStringUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;

public class GuestbookAdapter extends BaseQuickAdapter<CardGuestbookBean, BaseViewHolder> {

    public GuestbookAdapter() {
        super(R.layout.item_guestbook);
    }


    @Override
    protected void convert(BaseViewHolder holder, CardGuestbookBean bean) {
        // An isReply of 0 takes the plain form; any other value, not only 1, takes the reply form.
        // For example, user A replying to B with "hi" gives A回复B：hi.
        if (bean.getIsReply() == 0) {//isReply(是否为回复留言 0否 1是)
            String name_content = bean.getUserName() + "：";
            String content = bean.getContent();
            holder.setText(R.id.tv_content, SpannableStringUtils
                    .getBuilder(name_content)
                    .setForegroundColor(0xFF7095FE)
                    .append(content)
                    .setForegroundColor(0xFF333333)
                    .create());
        } else {

            String name_content = bean.getUserName();
            String reply = "回复";
            String toName_content = bean.getToUserName() + "：";
            String content = bean.getContent();
            holder.setText(R.id.tv_content, SpannableStringUtils
                    .getBuilder(name_content)
                    .setForegroundColor(0xFF7095FE)
                    .append(reply)
                    .setForegroundColor(0xFF333333)
                    .append(toName_content)
                    .setForegroundColor(0xFF7095FE)
                    .append(content)
                    .setForegroundColor(0xFF333333)
                    .create());
        }
    }
}
