/*
 * Lists three kinds of filter entry: normal, title and show-more.
 */
package com.calnono.one.branchlocator.filters;

public enum BLFilterType {
    NORMAL, TITLE, SHOW_MORE
}
