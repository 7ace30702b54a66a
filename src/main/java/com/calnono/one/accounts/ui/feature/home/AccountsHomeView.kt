/*
 * Declares the calls a home screen implementation must handle: whole-screen states such as default
 * and empty, an IBAN string, carousel and transaction items, and commands to refresh accounts or
 * hide transactions.
 */
package com.calnono.one.accounts.ui.feature.home

import accounts.carousel.RegularAccountCarouselItem
import account.transactions.items.AccountTransactionData
import account.transactions.items.AccountTransactionInfoItem

interface AccountsHomeView {
    fun showDefaultState()
    fun showIban(iban: String)
    fun showEmptyState()
    fun refreshAccounts()
    fun showRegularAccountCarouselItem(regularAccountCarouselItem: RegularAccountCarouselItem)
    fun showAccountItem(item: AccountTransactionData)
    fun showAccountHeader(item: AccountTransactionInfoItem)
    fun hideTransactions()
}
