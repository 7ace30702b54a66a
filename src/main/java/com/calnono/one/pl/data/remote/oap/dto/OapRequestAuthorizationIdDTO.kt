/*
 * Request body for an authorization id: only notificationSchemaId and challenge must be supplied,
 * and every other field defaults to null.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapRequestAuthorizationIdDTO(
    val userId: Long? = null,
    val notificationSchemaId: Int,
    val language: String? = null,
    val variables: List<String>? = null,
    val challenge: String,
    val softwareTokenType: String? = null,
    val amount: OAPNotifyDeviceAmountDTO? = null,
    val highSecurityRequired: Boolean? = null,
)
