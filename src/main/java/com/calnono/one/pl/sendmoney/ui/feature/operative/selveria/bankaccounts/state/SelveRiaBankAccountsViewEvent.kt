package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.state

/**
 * What the tax transfer's account step asks its screen to do. Declared nowhere in the tree: the members are
 * the ones SelveRiaBankAccountsViewModel sends (it imports this type as galdeno.BankAccountAction) and
 * SelveRiaBankAccountsFragment handles.
 */
sealed class SelveRiaBankAccountsViewEvent {
    object Done : SelveRiaBankAccountsViewEvent()
    object Back : SelveRiaBankAccountsViewEvent()
    object Cancel : SelveRiaBankAccountsViewEvent()
    data class SelectAndClose(val bankAccountId: String) : SelveRiaBankAccountsViewEvent()
}
