/*
 * Wraps a single MarketingBean in a new mutable one-element ArrayList for callers that expect a
 * list; a null bean becomes a single null element.
 */
package com.zalsavio.kukr.utils;

import com.zalsavio.kukr.ui.home.bean.MarketingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 字段转换
 */
public class Transform {
    public static List<MarketingBean> marketingBeanToList(MarketingBean bean) {
        List<MarketingBean> userList = new ArrayList<>();
        userList.add(bean);
        return userList;
    }
}
