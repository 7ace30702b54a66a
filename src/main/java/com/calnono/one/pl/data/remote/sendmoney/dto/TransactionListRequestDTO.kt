/*
 * Collects optional transaction-list filters and turns those that are set into string query
 * parameters for a request.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
data class TransactionListRequestDTO(
    val state: String? = null,
    val recCount: Int? = null,
    val sortOrder: Int? = null,
    val valueDateFrom: String? = null,
    val getOptions: Int? = null,
    val sortField: String? = null
) {
    /**
     * Query key names; each matches the name of the property it carries.
     */
    private companion object {
        const val KEY_STATE = "state"
        const val KEY_SORT_ORDER = "sortOrder"
        const val KEY_SORT_FIELD = "sortField"
        const val KEY_FROM_DATE = "valueDateFrom"
        const val KEY_COUNT = "recCount"
        const val KEY_OPTIONS = "getOptions"
    }

    /**
     * Adds an entry only for each non-null property, converting numbers with toString; e.g.
     * recCount = 20 with the rest null gives {recCount=20}, and all null gives an empty map.
     */
    fun toQueryMap(): HashMap<String, String> {
        val queryMap = hashMapOf<String, String>()
        state?.let { queryMap.put(KEY_STATE, state) }
        recCount?.let { queryMap.put(KEY_COUNT, recCount.toString()) }
        sortOrder?.let { queryMap.put(KEY_SORT_ORDER, sortOrder.toString()) }
        valueDateFrom?.let { queryMap.put(KEY_FROM_DATE, valueDateFrom) }
        getOptions?.let { queryMap.put(KEY_OPTIONS, getOptions.toString()) }
        sortField?.let { queryMap.put(KEY_SORT_FIELD, sortField) }
        return queryMap
    }
}
