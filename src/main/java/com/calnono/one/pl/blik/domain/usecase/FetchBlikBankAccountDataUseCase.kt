/*
 * Looks up one bank account by number and reports it as an AccountState. The account list comes
 * from fetchRecurringTransactionTypes. A matching account becomes AccountReady with its name,
 * number, balance and currency code; every other outcome becomes AccountNotAvailable.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.AccountState
import blik2.BlikBankAccountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

class FetchBlikBankAccountDataUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String?, AccountState>(dispatcherProvider) {

    override fun prepareFlow(input: String?): Flow<AccountState> = flow {
        // A null number emits AccountNotAvailable without calling the service. A failed fetch
        // emits the same value, so collectors cannot tell these two cases apart.
        if (input == null) emit(AccountState.AccountNotAvailable)
        else when (val result = blikRepository.fetchRecurringTransactionTypes()) {
            is Result.Success -> emit(findAccountByNumber(result.data, input))
            is Result.Failure -> emit(AccountState.AccountNotAvailable)
        }
    }

    // An account is only reported as ready when exactly one account matches the number.
    private fun findAccountByNumber(
        allAccounts: List<BlikBankAccountModel>,
        accountNumber: String
    ): AccountState =
        allAccounts.singleOrNull { it.number == accountNumber }?.let {
            // maskedNumber is filled with the number exactly as the service returned it. Balance
            // and currency code both come from availableFunds.
            AccountState.AccountReady(
                accountName = it.name,
                maskedNumber = it.number,
                balance = it.availableFunds.value,
                currency = it.availableFunds.currency.code
            )
        } ?: AccountState.AccountNotAvailable
}
