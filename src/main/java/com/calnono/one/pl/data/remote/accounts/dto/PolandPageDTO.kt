/*
 * Holds paging data: an operation count, whether a next page exists, and a navigation key.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
data class PolandPageDTO(
    val operationCount: Int,
    val hasNextPage: Boolean,
    val navigationKey: String
)
