/*
 * Fixed lookup lists for card backgrounds, ad-status filter labels, and category labels with their
 * icons. Lists meant to be read together are paired by index. Arrays.asList makes them fixed-size,
 * so set works but add or remove throws UnsupportedOperationException.
 */
package com.zalsavio.kukr.utils;

import com.zalsavio.kukr.R;

import java.util.Arrays;
import java.util.List;

public class ConstantImage {

    //名片选择图片
    public static final List<Integer> listCardSelectBg = Arrays.asList(
        R.mipmap.bg_businesscard_1,
        R.mipmap.bg_businesscard_2
    );

    public static final List<String> adStatus = Arrays.asList(
            "全部", "投放中", "暂停中", "审核中", "审核反馈", "审核通过"
    );

    /**
     * titles and DynamicRes both have six entries, and the label at index i goes with the icon at
     * index i.
     */
    public static final List<String> titles = Arrays.asList(
        "商务邀约", "产品秀","代理招商","渠道合作","企业招聘","其他"
    );

    public static final List<Integer> DynamicRes = Arrays.asList(
        R.mipmap.ic_canvass,
        R.mipmap.ic_pro,
        R.mipmap.ic_cooperate,
        R.mipmap.ic_work,
        R.mipmap.ic_com,
        R.mipmap.ic_ather
    );

    /**
     * HomeRes matches the six titles, while homeTitles and homeRes below have seven entries,
     * adding a leading item whose icon is ic_home_all; their indices are shifted by one against
     * titles, and the two resource list names differ only in case.
     */
    public static final List<Integer> HomeRes = Arrays.asList(
        R.mipmap.ic_home_business,
        R.mipmap.ic_home_product,
        R.mipmap.ic_home_attractinvestment,
        R.mipmap.ic_home_channel,
        R.mipmap.ic_home_invite,
        R.mipmap.ic_home_other
    );

    public static final List<String> homeTitles = Arrays.asList(
            "全部","商务邀约", "产品秀","代理招商","渠道合作","企业招聘","其他"
    );

    public static final List<Integer> homeRes = Arrays.asList(
            R.mipmap.ic_home_all,
            R.mipmap.ic_home_business,
            R.mipmap.ic_home_product,
            R.mipmap.ic_home_attractinvestment,
            R.mipmap.ic_home_channel,
            R.mipmap.ic_home_invite,
            R.mipmap.ic_home_other
    );

    public static final List<String> strList = Arrays.asList(
        "实物商品","虚拟商品", "IT互联网产品","技术服务","企业招聘","其他"
    );

}
