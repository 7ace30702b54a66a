/*
 * Gathers the accounts home data and emits it as a single AccountsOutput. It fetches the tutorial
 * offer for the home location first, then the account list from a source chosen by the product
 * context. In MY_BUSINESS context the business list source is used; otherwise a failed fetch
 * becomes an empty list. Overdraft availability is derived from that list.
 */
package com.calnono.one.accounts.domain.usecase.home

import app.account2.AccountModel
import app.core.result.getOrDefault as successOr
import account.home.AccountHomeSource
import account.home.AccountListSource
import telvera.GartaZaRepository
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccountsUseCase(
    private val accountsRepository: AccountHomeSource,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val accountsProductContext: ProductContext,
    dispatcherProvider: DispatcherProvider,
    private val myBusinessAccountsRepository: AccountListSource
) : FlowUseCase<Unit, GetAccountsUseCase.AccountsOutput>(dispatcherProvider) {

    /**
     * This is the only value the flow emits, and the tutorial offer may be null.
     */
    data class AccountsOutput(
        val accounts: List<AccountModel>,
        val overdraftAvailable: Boolean,
        val accountsHomeTutorialOffer: Offer?
    ) {
        override fun toString(): String =
            "OkOutput(accounts=" + accounts + ", overdraftAvailable=" + overdraftAvailable +
                ", accountsHomeTutorialOffer=" + accountsHomeTutorialOffer + ")"
    }

    override fun prepareFlow(input: Unit): Flow<AccountsOutput> = flow {

        // The offer is fetched before the accounts and is included whichever account source is
        // used.
        val gartaZa = zenveVelCommonRepository.getOfferForLocation(AccountLocation.ACCOUNTS.ACCOUNTS_HOME_TUTORIAL)
        val accounts: List<AccountModel> = when (accountsProductContext.type) {
            ProductContext.Type.MY_BUSINESS -> myBusinessAccountsRepository.getAccountList()

            else -> accountsRepository.fetchAccountList().successOr(
                emptyList()
            )
        }


        // For example, balances with overdraftBalance values null and 500 give true, while an
        // empty list gives false.
        val overdraftAvailable = accounts.any { account -> account.overdraftBalance != null }
        emit(AccountsOutput(accounts, overdraftAvailable, gartaZa))
    }
}
