package com.calnono.one.pl.contactlesspayment.domain.model

/**
 * Kind of card behind a Google Pay method, carried by PaymentMethodModel.GooglePayMethod.
 */
enum class CardType {
    DEBIT, CREDIT, CHARGE
}
