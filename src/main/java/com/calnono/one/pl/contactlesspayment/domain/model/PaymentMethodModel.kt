/*
 * Sealed model of a payment method, either Blik or Google Pay, so a when over it needs no else
 * branch; only the Google Pay variant holds token reference ids.
 */
package com.calnono.one.pl.contactlesspayment.domain.model

sealed interface PaymentMethodModel {
    val id: String

    data class Blik(
        override val id: String,
        val maskedPan: String,
        val accountName: String,
        val status: Status,
    ) : PaymentMethodModel {
        enum class Status {
            ACTIVE, SUSPENDED, REMOVED
        }
    }

    data class GooglePayMethod(
        override val id: String,
        val maskedPan: String,
        val name: String,
        val cardType: CardType,
        val tokenReferenceIds: List<String>,
        val productCode: String,
    ) : PaymentMethodModel
}
