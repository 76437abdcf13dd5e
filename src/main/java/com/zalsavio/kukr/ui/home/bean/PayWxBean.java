/*
 * Empty class with no fields or methods, not Serializable.
 */
package com.zalsavio.kukr.ui.home.bean;

public class PayWxBean {

}
