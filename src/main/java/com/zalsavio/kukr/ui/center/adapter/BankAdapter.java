package com.zalsavio.kukr.ui.center.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.bean.BankBean;

/**
 * Shows one bank card per row, with its review status, bank name, card type and account number.
 */
public class BankAdapter extends a_2<BankBean, c_2> {

    public BankAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void a(c_2 helper, BankBean item) {
        // -1 means review failed, 1 verified, 2 under review. Any other status leaves tv_status
        // untouched.
        if(item.getStatus() == -1) {
            helper.a(R.id.tv_status, "审核未通过");
        }else if(item.getStatus() == 1) {
            helper.a(R.id.tv_status, "已认证");
        }else if(item.getStatus() == 2) {
            helper.a(R.id.tv_status, "审核中");
        }
        helper.a(R.id.tv_bank_name, item.getBankName());
        helper.a(R.id.tv_card_type, item.getBankType());
        helper.a(R.id.tv_card_id, CommonUtils.getNumber(item.getAccountNo()));
        helper.a(R.id.delete);
    }
}
