/*
 * Binds BankBean rows to item_bank. Status -1, 1 and 2 map to fixed labels, and any other value
 * leaves tv_status untouched. Bank name, card type and a CommonUtils.getNumber view of the account
 * number are set, and delete taps go to the adapter's child-click listener.
 */
package com.zalsavio.kukr.ui.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.bean.BankBean;

public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        if(item.getStatus() == -1) {
            helper.setText(R.id.tv_status, "审核未通过");
        }else if(item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已认证");
        }else if(item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "审核中");
        }
        helper.setText(R.id.tv_bank_name, item.getBankName());
        helper.setText(R.id.tv_card_type, item.getBankType());
        helper.setText(R.id.tv_card_id, CommonUtils.getNumber(item.getAccountNo()));
        // Delete clicks are reported through the adapter's child-click callback, not handled here.
        helper.addOnClickListener(R.id.delete);
    }
}
