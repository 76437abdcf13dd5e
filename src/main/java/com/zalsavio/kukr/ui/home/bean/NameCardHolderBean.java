/*
 * Empty Serializable type with no fields or methods.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;

public class NameCardHolderBean implements Serializable {
}
