/*
 * Read-only page wrapper; T is the type of the page's data, and total may exceed what one page
 * holds.
 */
package com.zalsavio.kukr.bean;

/**
 * One page of a list: data holds the rows, total counts all rows.
 */
public class ResultPageBean<T> {

    private T data;
    private int total;

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
