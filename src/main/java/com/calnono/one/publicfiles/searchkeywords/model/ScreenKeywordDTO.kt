/*
 * Pairs a screen id with its search value.
 */
package com.calnono.one.publicfiles.searchkeywords.model

import androidx.annotation.Keep

@Keep
data class ScreenKeywordDTO(
    val id: String,
    val searchValue: String
)
