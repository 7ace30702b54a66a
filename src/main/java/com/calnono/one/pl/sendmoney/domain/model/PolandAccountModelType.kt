/*
 * Twelve Polish account kinds, each constant also serving as an AccountType2 from sendmoney.model.
 */
package com.calnono.one.pl.sendmoney.domain.model

import sendmoney.model.AccountType2

enum class PolandAccountModelType : AccountType2 {
    AVISTA,
    SAVINGS,
    DEPOSIT,
    CREDIT_CARD,
    LOAN,
    INVESTMENT,
    VAT,
    SLINK,
    EFX,
    OTHER,
    PERSONAL,
    TRANSFER
}
