/*
 * Carries a user's device, account and token state as JSON decoded by Gson, with each property
 * bound to the key in its @SerializedName, so Kotlin names can change without breaking the
 * mapping. Nested objects such as integrator map into IntegratorDTO and the other DTO types
 * listed.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfoBeforeLoginDTO(
    @SerializedName("userId") val userId: Long,
    @SerializedName("certificateTime") val certificateTime: String,
    @SerializedName("integrator") val integrator: IntegratorDTO?,
    @SerializedName("paymentAccountSequenceNumber") val paymentAccountSequenceNumber: Long,
    @SerializedName("pinMobileDefault") val pinMobileDefault: Boolean,
    @SerializedName("pinMobileDisabled") val pinMobileDisabled: Boolean,
    @SerializedName("pushCount") val pushCount: Int,
    @SerializedName("awaitingBlikConfirmation") val awaitingBlikConfirmation: Boolean,
    @SerializedName("softwareTokenHeaders") val softwareTokenHeaders: List<SoftwareTokenHeaderDTO>,
    @SerializedName("fingerprint") val fingerprint: String?,
    @SerializedName("accountNo") val accountNo: String,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("accountType") val accountType: String?,
    @SerializedName("serverTime") val serverTime: String?,
    @SerializedName("staticProperties") val staticProperties: StaticPropertiesDTO?,
    @SerializedName("renlaVio") val renlaVio: Boolean?,
    @SerializedName("maintenance") val maintenance: MaintenanceDTO?
)
