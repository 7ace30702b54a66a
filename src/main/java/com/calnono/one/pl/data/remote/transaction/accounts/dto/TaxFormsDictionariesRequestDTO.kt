/*
 * Builds query parameters for requesting tax form dictionaries, including only the filters that
 * were set.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep

@Keep
data class TaxFormsDictionariesRequestDTO(
    private val type: Int?,
    private val dateFrom: String?,
    private val active: Boolean?
) {
    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_DATE_FROM = "dateFrom"
        const val KEY_ACTIVE = "active"
    }

    /**
     * Null filters are skipped, so all-null input gives an empty map. For example, type 3 with
     * active false gives type=3 and active=false.
     */
    fun toQueryMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (type != null) map[KEY_TYPE] = type.toString()
        if (dateFrom != null) map[KEY_DATE_FROM] = dateFrom
        if (active != null) map[KEY_ACTIVE] = active.toString()
        return map
    }
}
