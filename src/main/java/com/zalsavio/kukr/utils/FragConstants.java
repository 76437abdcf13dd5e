/*
 * Four string constants, page_1 through page_4, that identify fragment pages.
 */
package com.zalsavio.kukr.utils;

public class FragConstants {

    public static final String FRAG_PAGE_1 = "page_1";
    public static final String FRAG_PAGE_2 = "page_2";
    public static final String FRAG_PAGE_3 = "page_3";
    public static final String FRAG_PAGE_4 = "page_4";
}
