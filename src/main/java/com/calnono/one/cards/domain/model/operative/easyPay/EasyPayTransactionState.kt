/*
 * Four states an easy-pay transaction can report, including not yet initialized.
 */
package com.calnono.one.cards.domain.model.operative.easyPay

enum class EasyPayTransactionState {
    NOT_INITIALIZED,
    FRACTIONATED,
    NOT_FRACTIONATED,
    NOT_FRACTIONABLE
}
