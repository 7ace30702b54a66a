/*
 * Read-only view of a tokenized payment card: available credential count, displayable PAN digits,
 * token reference, supported payment features, card state and CVM reset timeout.
 */
package payment.card

import pl.tallatia.sdk.mdes.mc.facade.model.McbpCardState

interface CardInfo {
    fun getNumberOfAvailableCredentials(): Int

    fun getDisplayablePanDigits(): String?

    fun getTokenUniqueReference(): String

    fun isContactlessSupported(): Boolean

    fun isDsrpSupported(): Boolean

    fun isOnDeviceCvmSupported(): Boolean

    fun getCardState(): McbpCardState

    fun isQrcPaymentSupported(): Boolean

    fun getCvmResetTimeout(): Int
}
