/*
 * Bundles fifteen properties about a user's device, such as PIN and biometry flags, pending
 * confirmations, server time, static properties and an optional integrator, into one serializable
 * value. Equality, hashing and text output are written out by hand like a data class, and each
 * covers all fifteen properties, private ones included. The nested IntegratorModel and
 * StaticPropertiesModel are Serializable as well, so the whole object graph can be serialized.
 */
package com.calnono.one.pl.login.domain.model

import java.io.Serializable

/**
 * Private properties cannot be read outside this class, yet they still take part in equality,
 * hashing, toString and serialization.
 */
class DeviceInfoBeforeLoginModel(
    val userId: Long,
    private val certificateTime: String,
    private val integrator: IntegratorModel?,
    private val paymentAccountSequenceNumber: Long,
    private val pinMobileDefault: Boolean,
    private val pinMobileDisabled: Boolean,
    private val pushCount: Int,
    private val awaitingBlikConfirmation: Boolean,
    val isAwaitingMobileAuthorization: Boolean,
    val isPinActive: Boolean,
    val isBiometryActive: Boolean,
    private val fingerprint: String?,
    val serverTime: String?,
    val staticProperties: StaticPropertiesModel?,
    val isRenlaVio: Boolean
) : Serializable {
    /**
     * The identity check is a shortcut, and since the class is final, anything that is not a
     * DeviceInfoBeforeLoginModel is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfoBeforeLoginModel) return false

        // Fields are compared in declaration order, and the first mismatch returns false; nullable
        // fields use Kotlin ==, so two nulls count as equal.
        if (userId != other.userId) return false
        if (certificateTime != other.certificateTime) return false
        if (integrator != other.integrator) return false
        if (paymentAccountSequenceNumber != other.paymentAccountSequenceNumber) return false
        if (pinMobileDefault != other.pinMobileDefault) return false
        if (pinMobileDisabled != other.pinMobileDisabled) return false
        if (pushCount != other.pushCount) return false
        if (awaitingBlikConfirmation != other.awaitingBlikConfirmation) return false
        if (isAwaitingMobileAuthorization != other.isAwaitingMobileAuthorization) return false
        if (isPinActive != other.isPinActive) return false
        if (isBiometryActive != other.isBiometryActive) return false
        if (fingerprint != other.fingerprint) return false
        if (serverTime != other.serverTime) return false
        if (staticProperties != other.staticProperties) return false
        if (isRenlaVio != other.isRenlaVio) return false

        return true
    }

    /**
     * Folds each field's hash in declaration order as result = 31 * result + h, with null fields
     * adding 0. It covers exactly the fields that equals compares, so equal objects always hash
     * alike.
     */
    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32 bits, so userId 5 starts result at 5.
        var result = userId.hashCode()
        result = 31 * result + certificateTime.hashCode()
        result = 31 * result + (integrator?.hashCode() ?: 0)
        result = 31 * result + paymentAccountSequenceNumber.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false.
        result = 31 * result + pinMobileDefault.hashCode()
        result = 31 * result + pinMobileDisabled.hashCode()
        result = 31 * result + pushCount.hashCode()
        result = 31 * result + awaitingBlikConfirmation.hashCode()
        result = 31 * result + isAwaitingMobileAuthorization.hashCode()
        result = 31 * result + isPinActive.hashCode()
        result = 31 * result + isBiometryActive.hashCode()
        result = 31 * result + (fingerprint?.hashCode() ?: 0)
        result = 31 * result + (serverTime?.hashCode() ?: 0)
        result = 31 * result + (staticProperties?.hashCode() ?: 0)
        result = 31 * result + isRenlaVio.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels drop the is prefix of the boolean properties, so isPinActive prints as
        // pinActive=.
        return "DeviceInfoBeforeLoginModel(" +
            "userId=$userId, " +
            "certificateTime=$certificateTime, " +
            "integrator=$integrator, " +
            "paymentAccountSequenceNumber=$paymentAccountSequenceNumber, " +
            "pinMobileDefault=$pinMobileDefault, " +
            "pinMobileDisabled=$pinMobileDisabled, " +
            "pushCount=$pushCount, " +
            "awaitingBlikConfirmation=$awaitingBlikConfirmation, " +
            "awaitingMobileAuthorization=$isAwaitingMobileAuthorization, " +
            "pinActive=$isPinActive, " +
            "biometryActive=$isBiometryActive, " +
            "fingerprint=$fingerprint, " +
            "serverTime=$serverTime, " +
            "staticProperties=$staticProperties, " +
            "renlaVio=$isRenlaVio" +
            ")"
    }
}
