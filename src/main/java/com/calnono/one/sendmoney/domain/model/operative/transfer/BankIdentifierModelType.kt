/*
 * Plain enum of five bank-identifier kinds, with no extra members.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class BankIdentifierModelType {
    BIC_SWIFT, RECEIVER_DATA_BANK, BIC_SWIFT_DATA_BANK, IBAN, AUTO_FX
}
