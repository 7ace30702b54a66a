package com.calnono.one.publicfiles.app.info.model

import androidx.annotation.Keep

/**
 * This class represents the app info DTO that is created by
 * parsing the JSON response.
 *
 * @property[minVersion] contains the minimum version.
 * @property[changeLog] contains the change log.
 */
@Keep
data class AppInfoDTO(
    val minVersion: String? = null,
    val changeLog: String? = null
)
