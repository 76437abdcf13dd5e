package com.zalsavio.common.bean;

/**
 * A county of the bundled area list.
 */
public class CountyBean extends AreaBean {
}
