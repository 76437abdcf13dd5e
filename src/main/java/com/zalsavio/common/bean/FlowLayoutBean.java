/*
 * Three parallel inputs for a tag layout, all null until set: defaultValue gives the tags in
 * order, and defaultValueId, when used, gives the id at the same index.
 */
package com.zalsavio.common.bean;

import java.util.List;
import java.util.Set;

/**
 * What a FlowLayout shows: the tag texts, their optional ids and the texts that start highlighted.
 */
public class FlowLayoutBean {
    private List<String> defaultValue;
    private List<Integer> defaultValueId;
    /**
     * Holds texts, not indexes, so this Set cannot mark only one of two tags that have the same
     * text.
     */
    private Set<String> select;

    public List<String> getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(List<String> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<Integer> getDefaultValueId() {
        return defaultValueId;
    }

    public void setDefaultValueId(List<Integer> defaultValueId) {
        this.defaultValueId = defaultValueId;
    }

    public Set<String> getSelect() {
        return select;
    }

    public void setSelect(Set<String> select) {
        this.select = select;
    }
}
