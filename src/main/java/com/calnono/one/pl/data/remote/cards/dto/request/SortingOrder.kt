/*
 * Sort directions whose sent values match their constant names exactly.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

enum class SortingOrder(val value: String) {
    ASCENDING("ASCENDING"),
    /**
     * CardHistorySearchRequest uses this value when no sorting order is given.
     */
    DESCENDING("DESCENDING")
}
