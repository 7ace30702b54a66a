/*
 * Holds a pushed one-time code with its creation and received times as Long values.
 */
package com.calnono.one.data.feature.push.dto

data class OtpPushDTO(
    val otp: String,
    val creationDate: Long,
    val receivedDate: Long
)
