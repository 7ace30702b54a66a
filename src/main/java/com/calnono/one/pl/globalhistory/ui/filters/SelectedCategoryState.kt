/*
 * Holds one selected category's key, display title and an icon value that may be null.
 */
package com.calnono.one.pl.globalhistory.ui.filters

data class SelectedCategoryState(
    val key: String,
    val title: String,
    val icon: Int?
)
