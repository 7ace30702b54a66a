/*
 * Code, display order and visibility of one shortcut; every field defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ShortcutViewConfigurationDTO(
    val code: String? = null,
    val presentationOrder: Int? = null,
    val isVisible: Boolean? = null
)
