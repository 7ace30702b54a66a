/*
 * Converts a Poland lite account's products into Account2 entries for the history request, one
 * entry per product and in the same order.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.domain.transactions.Account2
import poland.lite.accounts.PolandLiteAccount
import poland.lite.accounts.PolandLiteAccountData
import poland.lite.accounts.PolandLiteSavingData

/**
 * Maps the products of the lite account to history accounts.
 */
fun PolandLiteAccount.toHistoryItems(): List<Account2> = mapItems(this)

private fun mapItems(account: PolandLiteAccount): List<Account2> {
    return account.products.map {
        // As a when expression with no else, this compiles only because these two types cover
        // every product subtype, so a new subtype needs its own branch here.
        when (it) {
            is PolandLiteAccountData -> Account2("", it.accountNumber, it.accountName)
            is PolandLiteSavingData -> Account2("", it.accountNumber, it.accountName)
        }
    }
}
