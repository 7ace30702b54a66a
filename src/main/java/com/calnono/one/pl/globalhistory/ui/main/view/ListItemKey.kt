/*
 * Five fixed keys for single list entries, each distinct from the others.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

enum class ListItemKey {
    OFFER,
    LITE_INFO,
    LOADING_MORE,
    LOADING_MORE_ERROR,
    ALL_LOADED
}
