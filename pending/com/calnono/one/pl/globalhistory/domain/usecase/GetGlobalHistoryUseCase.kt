/*
 * Builds a cold flow that loads global history transactions from AccountHistoryRepository and
 * picks one of two repository calls from its isEnabled flag. When enabled, the Poland lite
 * account's products are turned into history accounts by toHistoryItems and sent along with the
 * request params. Otherwise only the params are sent.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.globalhistory.GlobalHistoryFilterChoice
import app.globalhistory.GlobalHistoryRequestParams
import app.globalhistory.GlobalHistoryTransactionsResponse
import app.transactions.history.AccountHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import poland.lite.accounts.PolandLiteAccountRepository
import app.core.result.Result2

/**
 * If [AccountHistoryRepository.isEnabled], the history is fetched for the products of the
 * Poland lite account and nothing is emitted when there is no such account.
 */
class GetGlobalHistoryUseCase(
    private val repository: AccountHistoryRepository,
    private val dortaRexRepository: PolandLiteAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GlobalHistoryRequestParams,
        Result2<GlobalHistoryTransactionsResponse, GlobalHistoryFilterChoice>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: GlobalHistoryRequestParams): Flow<Result2<GlobalHistoryTransactionsResponse, GlobalHistoryFilterChoice>?> {
        // The flow builder is cold, so isEnabled and getAccount run only when a collector
        // subscribes, and again for each new collector.
        return flow {
            if (repository.isEnabled()) {
                dortaRexRepository.getAccount()?.let {
                    // The account is read once per collection, so the emitted result reflects the
                    // products present at that moment.
                    emit(repository.getGlobalHistoryTransactions(input, it.toHistoryItems()))
                }
            } else {
                emit(repository.getGlobalHistoryTransactions(input))
            }
        }
    }
}
