package com.norvetor.entity;

import java.io.Serializable;

/**
 * Paging of a list answer.
 */
public class PageEntity implements Serializable {

    private int totalPageSize;

    public int getTotalPageSize() {
        return totalPageSize;
    }
}
