/*
 * Loads one page of the selected account's transactions with the emitted, future and pending
 * statuses, adds cross-selling info and an easy-pay offer to each, and emits the page paired with
 * the account. If the fetch fails, the repository's error is emitted paired with the account
 * instead. prepareFlow reads the selected account once, when the flow is built, so every result
 * refers to that account. Fetching and enrichment run under a shared mutex that is released before
 * emitting. Unauthorized failures fall back to buildErrorResult through spreadUnauthorized.
 */
package com.calnono.one.accounts.domain.usecase.home

import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionWrapperModel
import app.account2.AccountModel
import account.AccountType
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.bridanix.model.AccountTransactionBridaNixModel
import app.bridanix.model.BridaNixSource
import app.pl.model.DomainError
import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import di.noop.RobinsonUserRepository
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class GetAccountTransactionsUseCase(
    private val accountsRepository: AccountHomeSource,
    private val accountTransactionsRepository: AccountTransactionSource,
    private val bridaNixRepository: BridaNixSource,
    override val globalErrorMapper: GlobalErrorMapper,
    private val robinsonUserRepository: RobinsonUserRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PaginationModel, Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {
    // Serialises transaction loading; released before each emission.
    private val mutex = Mutex()

    /**
     * Builds a failure that pairs the account with a new default DomainError, so a collector of
     * the fallback still knows which account failed.
     */
    private fun buildErrorResult(account: AccountModel): Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>> {
        val exception = DomainError()
        val pair = account to exception
        return failure(pair)
    }

    private suspend fun FlowCollector<Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>>>.fetchAndEmitTransactions(
        pagination: PaginationModel,
        account: AccountModel
    ) {
        // The lock is held through the fetch and the enrichment so that concurrent collections do
        // not interleave, and each branch below unlocks it before emitting.
        mutex.lock()
        when (val result = accountTransactionsRepository.fetchTransactionsByStatus(
            pagination,
            listOf(
                AccountTransactionStatus.EMITTED,
                AccountTransactionStatus.FUTURE,
                AccountTransactionStatus.PENDING
            )
        )) {
            is Result.Success -> {
                val wrapper = result.data
                // Refresh runs only after a successful fetch, and before easyPayCampaign is read
                // below.
                accountsRepository.refresh()
                // The filter is fetched once and reused for every transaction in the page.
                val bridaNixFilter = bridaNixRepository.getAccountBridaNixFilter()
                val easyPayCampaignWrapper = accountsRepository.easyPayCampaign
                // Each transaction model is changed in place, and the wrapper emitted below holds
                // these same objects, so the enrichment reaches the collector.
                wrapper.accountTransactions.forEach {
                    // No cross-selling info for joint accounts or Robinson-listed users
                    if (account.type != AccountType.Joint && !robinsonUserRepository.isRobinsonUser()) {
                        // isRobinsonUser is queried again for each transaction, and when the check
                        // fails bridaNixInfo keeps whatever value it already had.
                        it.bridaNixInfo =
                            bridaNixRepository.getAccountBridaNixInfo(
                                it.toTransactionModel(),
                                bridaNixFilter
                            )
                    }
                    // With no campaign available, easyPayOffer is left untouched.
                    easyPayCampaignWrapper?.let { campaignWrapper ->
                        it.easyPayOffer =
                            accountTransactionsRepository.getEasyPayOffer(it, campaignWrapper)
                    }
                }
                // Unlocking before emit matters because emit suspends until the collector has
                // handled the value, and holding the lock would stall other loads behind a slow
                // collector.
                mutex.unlock()
                emit(success(account to wrapper))
            }

            is Result.Failure -> {
                val error = result.error
                // The failure path releases the lock before emitting, just as the success path
                // does.
                mutex.unlock()
                emit(failure(account to error))
            }
        }
    }

    override fun prepareFlow(input: PaginationModel): Flow<Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>>> {
        // Read eagerly when prepareFlow is called, not when the flow is collected.
        val account = accountsRepository.selectedAccount
        return flow {
            fetchAndEmitTransactions(input, account)
        }.spreadUnauthorized {
            buildErrorResult(account)
        }
    }

    /**
     * Builds the cross-selling input from the description, the amount and the owning account's
     * available balance as a Double, which is null when the balance or its value is absent.
     */
    private fun AccountTransactionModel.toTransactionModel() =
        AccountTransactionBridaNixModel(
            description,
            amount,
            accountModel.availableBalance?.value?.toDouble()
        )
}
