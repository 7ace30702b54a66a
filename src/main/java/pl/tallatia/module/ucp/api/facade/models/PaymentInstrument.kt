/*
 * Immutable, serializable snapshot of a payment instrument's state. Only the id is public; token
 * id, status and credential count are read through the three accessor functions. As a data class,
 * its equals, hashCode, copy and toString cover every constructor field, including the private
 * ones. Java serialization writes all fields, so PaymentInstrumentStatus must itself be
 * serializable.
 */
package pl.tallatia.module.ucp.api.facade.models

import java.io.Serializable

/**
 * Class reflecting payment instrument status and other properties.
 */
data class PaymentInstrument(
    /**
     * Payment instrument identifier.
     */
    val id: String,
    private val paymentTokenId: String,
    private val displayablePanDigits: String,
    private val status: PaymentInstrumentStatus,
    private val contactlessSupported: Boolean,
    private val dsrpSupported: Boolean,
    private val qrcSupported: Boolean,
    private val onDeviceCvmSupported: Boolean,
    private val credentialsCount: Int,
    private val isDefaultForContactlessPayment: Boolean,
    private val isDefaultForRemotePayment: Boolean,
    private val additionalAuthenticationRequired: Boolean,
    private val tokenLastFourDigits: String?,
    private val paymentInstrumentExpirationDate:String?,
    private val paymentInstrumentLastFourDigits:String?,
    private val provisioningStatus: String,
    ): Serializable  {
    /**
     * Returns the stored count unchanged; no range is enforced, so zero or negative values pass
     * through.
     */
    fun credentials (): Int = credentialsCount

    /**
     * Return type is inferred as String from paymentTokenId.
     */
    fun paymentToken () = paymentTokenId

    fun paymentStatus () = status
}
