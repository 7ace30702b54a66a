package com.calnono.one.publicfiles.app.config.model

import androidx.annotation.Keep

/**
 * DTO representing the app configuration JSON, split into two sections:
 * - [defaultConfig]: arbitrary key-values.
 * - [versions]: map of version key -> (key -> value).
 */
@Keep
data class AppConfigDTO(
    val defaultConfig: Map<String, String>? = null,
    val versions: Map<String, Map<String, String>>? = null
)
