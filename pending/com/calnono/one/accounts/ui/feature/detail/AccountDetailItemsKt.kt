/*
 * Turns an account detail model into the rows of the detail screen by handing the model, the
 * string loader, the currency format settings and the action callbacks to the account decorator,
 * which builds and returns the item list.
 */
package com.calnono.one.accounts.ui.feature.detail

import app.account2.AccountDetailModel
import app.accounts.decorator.AccountDecorator
import currency.format.CurrencyFormatSettings
import app.resources5.LocalizedStrings

/**
 * Builds the detail items for the given account using the account decorator.
 */
fun AccountDetailModel.buildAccountDetailItems(
    accountDecorator: AccountDecorator,
    productsDisplayOptionsConfig: CurrencyFormatSettings,
    stringLoader: LocalizedStrings,
    actions: AccountDetailActions
): List<AccountDetailListItem> {
    return accountDecorator.buildDetailItems(
        stringLoader = stringLoader,
        accountDetail = this,
        productsDisplayOptionsConfig = productsDisplayOptionsConfig,
        actions = actions
    )
}
