/*
 * Wraps a single language code string, which is null unless supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LanguageDTO(
    val code: String? = null
)
