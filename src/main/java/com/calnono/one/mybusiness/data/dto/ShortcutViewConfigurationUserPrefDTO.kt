package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Modelo de configuración de shortcut
 *
 * @property code código del shortcut
 * @property isVisible estado de visibilidad del shortcut
 * @property presentationOrder orden de presentación
 *
 */
@Keep
data class ShortcutViewConfigurationUserPrefDTO(val code: String? = null, val isVisible: Boolean? = null, val presentationOrder: Int? = null)
