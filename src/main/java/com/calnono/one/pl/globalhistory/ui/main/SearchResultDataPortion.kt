/*
 * Marks which part of a paged search result a piece of data belongs to.
 */
package com.calnono.one.pl.globalhistory.ui.main

enum class SearchResultDataPortion {
    FIRST, NEXT, LAST
}
