/*
 * Builds a SearchViewListener from a configuration block and installs it on this SearchView.
 */
@file:JvmName("SearchViewListenerKt")

package com.dorrebex.android.toolkit.text

import androidx.appcompat.widget.SearchView

fun SearchView.onQueryText(config: SearchViewListener.() -> Unit) {
    val listener = SearchViewListener().apply(config);
    setOnQueryTextListener(listener);
}
