/*
 * Holds a trusted-device registration result; only serverTime may be null, and Serializable
 * permits Java serialization.
 */
package com.calnono.one.pl.gartavo.domain.model

import java.io.Serializable

data class RegisterDeviceModel(
    val trustedDeviceState: String,
    val trustedDeviceId: Long,
    val userId: Long,
    val trustedDeviceTimestamp: Long,
    val ivrInputCode: String,
    val availableConfirmationMethods: List<String>,
    val serverTime: String?
) : Serializable
