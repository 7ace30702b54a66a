/*
 * Turns stored card entries, optionally paired with SDK card data, into PaymentInstrument values.
 * findPaymentInstrument looks an entry up in the injected CardIndex by token reference, while the
 * companion extension maps an entry-slot pair without any store. Both paths take id, token id,
 * status, enabled and verified flags, label, detail and hint from the CardEntry, and capability
 * fields from the card data. When no card data is present, a basic instrument with every
 * capability off is built instead. Status values on every path go through one shared enum mapping.
 */
package app.text11

import cards.CardData
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrumentStatus

/**
 * The store supplies the entries searched by findPaymentInstrument and is not used by the
 * companion helpers.
 */
class PaymentInstrumentMapper(private val store: CardIndex) {

    /**
     * Returns the first store entry whose secret bytes, decoded with the platform default charset,
     * equal the card's tokenUniqueReference, or null when none match or the store is empty; PAN
     * digits and capability fields come from cardData.
     */
    fun findPaymentInstrument(cardData: CardData): PaymentInstrument? =
        store.entries.find { String(it.secret) == cardData.tokenUniqueReference }?.let {
            PaymentInstrument(
                id = it.id,
                tokenId = it.tokenId,
                panSuffix = cardData.displayablePanDigits,
                cardStatus = it.status.toInstrumentStatus(),
                isContactlessSupported = cardData.isContactlessSupported,
                isDsrpSupported = cardData.isDsrpSupported,
                isQrcPaymentSupported = cardData.isQrcPaymentSupported,
                isOnDeviceCvmSupported = cardData.isOnDeviceCvmSupported,
                numberOfAvailableCredentials = cardData.numberOfAvailableCredentials,
                isDefault = it.isDefault,
                isEnabled = it.enabled,
                isMobileVerificationRequired = it.verified,
                label = it.label,
                displayDetail = it.detail,
                fallbackIssuerName = getPrimaryName(),
                hint = it.hint
            )
        }

    /**
     * Holds stateless helpers, so the pair mapping needs no CardIndex instance.
     */
    companion object {
        /**
         * Picks the mapping by the slot's slot value: 0 reads PAN digits and capabilities from its
         * resolver, 1 uses fixed values, any other value throws NoWhenBranchMatchedException, and
         * a null slot falls back to fromTokenOnDevice.
         */
        fun Pair<CardEntry, CardSlot?>.toPaymentInstrument(): PaymentInstrument {
            val tokenOnDevice = first
            val cardData = second?.let {
                when (it.slot) {
                    0 -> {
                        val cardData = it.resolver
                        PaymentInstrument(
                            id = tokenOnDevice.id,
                            tokenId = tokenOnDevice.tokenId,
                            panSuffix = cardData.displayablePanDigits,
                            cardStatus = tokenOnDevice.status.toInstrumentStatus(),
                            isContactlessSupported = cardData.isContactlessSupported,
                            isDsrpSupported = cardData.isDsrpSupported,
                            isQrcPaymentSupported = cardData.isQrcPaymentSupported,
                            isOnDeviceCvmSupported = cardData.isOnDeviceCvmSupported,
                            numberOfAvailableCredentials = cardData.numberOfAvailableCredentials,
                            isDefault = tokenOnDevice.isDefault,
                            isEnabled = tokenOnDevice.enabled,
                            isMobileVerificationRequired = tokenOnDevice.verified,
                            label = tokenOnDevice.label,
                            displayDetail = tokenOnDevice.detail,
                            fallbackIssuerName = getPrimaryName(),
                            hint = tokenOnDevice.hint
                        )
                    }
                    1 -> {
                        // Requires emvcoCardData to be non-null, otherwise throws
                        // NullPointerException; the instrument then reports contactless only, no
                        // PAN suffix and zero credentials.
                        val emvcoCardData = it.emvcoCardData!!
                        PaymentInstrument(
                            id = tokenOnDevice.id,
                            tokenId = tokenOnDevice.tokenId,
                            panSuffix = null,
                            cardStatus = tokenOnDevice.status.toInstrumentStatus(),
                            isContactlessSupported = true,
                            isDsrpSupported = false,
                            isQrcPaymentSupported = false,
                            isOnDeviceCvmSupported = false,
                            numberOfAvailableCredentials = 0,
                            isDefault = tokenOnDevice.isDefault,
                            isEnabled = tokenOnDevice.enabled,
                            isMobileVerificationRequired = tokenOnDevice.verified,
                            label = tokenOnDevice.label,
                            displayDetail = tokenOnDevice.detail,
                            fallbackIssuerName = getPrimaryName(),
                            hint = tokenOnDevice.hint
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } ?: tokenOnDevice.fromTokenOnDevice()
            return cardData
        }

        /**
         * Payment instrument created with only the basic info
         */
        private fun CardEntry.fromTokenOnDevice(): PaymentInstrument {
            // Unlike the slot-1 path, panSuffix is an empty string rather than null and
            // contactless is off; the issuer name comes from getFallbackName instead of
            // getPrimaryName.
            return PaymentInstrument(
                id = id,
                tokenId = tokenId,
                panSuffix = "",
                cardStatus = status.toInstrumentStatus(),
                isContactlessSupported = false,
                isDsrpSupported = false,
                isQrcPaymentSupported = false,
                isOnDeviceCvmSupported = false,
                numberOfAvailableCredentials = 0,
                isDefault = isDefault,
                isEnabled = enabled,
                isMobileVerificationRequired = verified,
                label = label,
                displayDetail = detail,
                fallbackIssuerName = getFallbackName(),
                hint = hint
            )
        }

        /**
         * Maps each CardState2 constant to the same-named PaymentInstrumentStatus; as an
         * exhaustive when with no else branch, a new CardState2 constant fails compilation until a
         * branch is added here.
         */
        private fun CardState2.toInstrumentStatus() = when (this) {
            CardState2.UNKNOWN -> PaymentInstrumentStatus.UNKNOWN
            CardState2.ACTIVE -> PaymentInstrumentStatus.ACTIVE
            CardState2.INACTIVE -> PaymentInstrumentStatus.INACTIVE
            CardState2.DELETED -> PaymentInstrumentStatus.DELETED
            CardState2.SUSPENDED -> PaymentInstrumentStatus.SUSPENDED
        }
    }
}
