/*
 * Builds the list of navigation options shown on a transaction detail screen. prepareFlow picks
 * one of two transaction sources by screen type, reads its selectedTransaction and emits a single
 * list. That list is empty, built from label keys, or built from keys chosen by the transaction's
 * core type. Each key is resolved by navigationFinder, turned into an option by
 * navigationInterpreter with data wrapping the transaction (or the screen type for the PDF key),
 * kept only if available, then passed through navigationProvider's own filter. The lambda given to
 * spreadUnauthorized supplies an empty list as its fallback value.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import app.account.model.AccountTransactionModel
import app.account2.AccountType
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.model.transaction.CoreAccountTransactionType
import com.calnono.one.accounts.domain.navigation.AccountTransactionTypeData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates the list of navigation options for the transaction detail.
 *
 * @param transactionRepository the transaction repository.
 * @param relatedTransactionsRepository the related transactions repository.
 * @param navigationInterpreter the navigation interpreter.
 * @param navigationProvider the provider of the navigation keys.
 * @param globalErrorMapper the error mapper for global errors.
 * @param navigationFinder the finder of navigations by key.
 * @param dispatcherProvider the dispatcher provider for coroutines.
 */
class GetAccountTransactionDetailOptionsUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    private val navigationInterpreter: NavigationInterpreter,
    private val navigationProvider: AccountNavigation,
    override val globalErrorMapper: GlobalErrorMapper,
    private val navigationFinder: NavigationResolver,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAccountTransactionDetailOptionsUseCase.Input, List<NavigationOption>>(
    dispatcherProvider
),
    FlowUseCaseExceptionsDelegate {

    /**
     * Input of [GetAccountTransactionDetailOptionsUseCase].
     *
     * @property type the screen type that selects the repository.
     */
    data class Input(val type: AccountTransactionScreenType)

    override fun prepareFlow(input: Input): Flow<List<NavigationOption>> = spreadUnauthorized(flow {
        val selectedTransaction = input.type.selectRepository().selectedTransaction

        emit(
            when {
                // Checked first, so a transaction whose account's easyPayOffer equals JOINT gets
                // an empty list even when it has a card transaction state.
                selectedTransaction.isExcludedType() -> emptyOptions()
                // A card transaction state sends the transaction down the label-key path with
                // IdentifiableData, whatever its core type is.
                selectedTransaction.isDetailAvailable() -> selectedTransaction.generalOptions()
                else -> selectedTransaction.optionsForInput(input)
            }
        )
    }, { emptyOptions() })

    /**
     * Exhaustive over both screen types, so adding a new AccountTransactionScreenType value forces
     * a choice of source here.
     */
    private fun AccountTransactionScreenType.selectRepository() = when (this) {
        AccountTransactionScreenType.TRANSACTION -> transactionRepository
        AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
    }

    private fun AccountTransactionModel.isExcludedType() =
        accountModel.easyPayOffer == AccountType.JOINT

    private fun AccountTransactionModel.isDetailAvailable() =
        hasCardTransactionState()

    private fun AccountTransactionModel.generalOptions() = navigationOptions()

    private fun AccountTransactionModel.optionsForInput(input: Input) =
        navigationOptionsFor(input)

    private fun emptyOptions(): List<NavigationOption> = emptyList()

    /**
     * Same pipeline as navigationOptionsFor, but only with label keys and with no special data for
     * the PDF key.
     */
    private fun AccountTransactionModel.navigationOptions(): List<NavigationOption> =
        navigationProvider.getLabels()
            .map { navigationInterpreter.interpret(navigationFinder.findByName(it), IdentifiableData(this)) }
            .filter { it.isAvailable() }.let { navigationProvider.filterNavigationOptions(it) }

    private fun AccountTransactionModel.navigationOptionsFor(input: Input) = optionKeysFor()
        .map { navigationId ->
            val data: NavigationData = if (navigationId == "ACCOUNT_TRANSACTION_PDF") {
                // The PDF navigation receives the screen type instead of the transaction, e.g. an
                // input of RELATED_TRANSACTION is forwarded unchanged.
                AccountTransactionTypeData(input.type)
            } else {
                IdentifiableData(this)
            }

            // Every key is resolved and interpreted before the availability filter runs, so
            // unavailable options are still built and only then dropped.
            navigationInterpreter.interpret(navigationFinder.findByName(navigationId), data)
        }
        .filter { it.isAvailable() }
        .let { navigationProvider.filterNavigationOptions(it) }

    /**
     * GENERAL and any type not listed both fall back to the label keys, while e.g. a TRANSFER
     * transaction is looked up by the getFlags keys instead.
     */
    private fun AccountTransactionModel.optionKeysFor(): List<String> = when (type) {
        CoreAccountTransactionType.GENERAL -> navigationProvider.getLabels()
        CoreAccountTransactionType.RECEIPT -> navigationProvider.getIdentifiers()
        CoreAccountTransactionType.TRANSFER -> navigationProvider.getFlags()
        else -> navigationProvider.getLabels()
    }

}
