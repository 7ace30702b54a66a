/*
 * Turns up to five optional filters for an external tax account lookup into a string query map;
 * the fields are private, so callers read them through toQueryMap.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep

@Keep
internal data class ExternalTaxAccountRequestDTO(
    private val accountNo: String?,
    private val name: String?,
    private val city: String?,
    private val recordCount: Int?,
    private val options: Int?
) {

    /**
     * Map keys used by toQueryMap, one per field.
     */
    private companion object {
        const val KEY_ACCOUNT_NO = "accountNo"
        const val KEY_NAME = "name"
        const val KEY_CITY = "city"
        const val KEY_RECORD_COUNT = "recordCount"
        const val KEY_OPTIONS = "options"
    }

    /**
     * Adds only non-null fields, so a null filter is left out of the map; the two Int fields
     * become decimal strings, e.g. recordCount 20 becomes "20", and all-null input yields an empty
     * map.
     */
    fun toQueryMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        accountNo?.let {
            map[KEY_ACCOUNT_NO] = it
        }
        name?.let {
            map[KEY_NAME] = it
        }
        city?.let {
            map[KEY_CITY] = it
        }
        recordCount?.let {
            map[KEY_RECORD_COUNT] = it.toString()
        }
        options?.let {
            map[KEY_OPTIONS] = it.toString()
        }
        return map
    }
}
