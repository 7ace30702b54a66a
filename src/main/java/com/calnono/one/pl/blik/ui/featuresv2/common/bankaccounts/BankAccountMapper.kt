/*
 * Maps domain account models to UI items, copying the id, name, funds and currency and deriving
 * two number forms: a masked short one and an IBAN-formatted full one.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import blik.domain.BlikBankAccountModel
import app.format.IbanFormatter

fun BlikBankAccountModel.toBankAccountItem(): BlikBankAccountItem {
    return BlikBankAccountItem(
        this.id,
        this.name,
        "*${number.takeLast(4)}",
        IbanFormatter().formatIban(number),
        this.availableFunds,
        this.currencyCode,
    )
}

fun List<BlikBankAccountModel>.toBankAccountItems(): List<BlikBankAccountItem> = map { it.toBankAccountItem() }
