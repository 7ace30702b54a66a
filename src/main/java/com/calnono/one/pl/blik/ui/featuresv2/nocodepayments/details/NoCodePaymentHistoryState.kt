/*
 * Describes an alias's history list, with entries grouped under string keys plus loading,
 * completion and error flags.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import app.alias3.AliasHistoryEntry

data class NoCodePaymentHistoryState(
    val groupedEntries: Map<String, List<AliasHistoryEntry>>,
    val totalEntryCount: Int?,
    val isLoading: Boolean,
    val isFullyLoaded: Boolean,
    val isErrorVisible: Boolean
) {
    /**
     * Counts entries across all groups once per instance, so each copy() recomputes it.
     */
    val entryCount = groupedEntries.values.flatten().count()

    // Neither loading, finished nor failed
    val isIdle = !isLoading && !isFullyLoaded && !isErrorVisible
    /**
     * Counts of 9 give false and counts of 10 give true.
     */
    val isLongList = entryCount >= 10

    companion object {
        private val DEFAULT = NoCodePaymentHistoryState(
            groupedEntries = emptyMap(),
            totalEntryCount = null,
            isLoading = false,
            isFullyLoaded = false,
            isErrorVisible = false
        )

        fun getDefault() = DEFAULT
    }
}
