/*
 * Tells which loading step failed, the first load or a later page.
 */
package com.calnono.one.pl.globalhistory.ui.main

enum class GlobalHistoryListViewError {
    LOADING_ITEMS_ERROR, LOADING_MORE_ITEMS_ERROR
}
