package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Class that represents the information about a status
 *
 * @property statusCode String that represents the status
 * @property statusDescription Description of the status
 *
 */

@Keep
data class StatusInfoDTO(
    val statusCode: String? = null,
    val statusDescription: String? = null
)
