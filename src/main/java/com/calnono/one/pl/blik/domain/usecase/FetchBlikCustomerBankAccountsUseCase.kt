/*
 * Supplies the customer's BLIK bank accounts as a flow of results. Every
 * BlikCustomerContextProvider call, including resolve, is forwarded to the injected handler
 * through delegation. The handler receives one repository call per customer context, and whatever
 * resolve returns is emitted again as a success or failure value.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikBankAccountModel
import blik2.CancelState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class FetchBlikCustomerBankAccountsUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result2<List<BlikBankAccountModel>, CancelState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result2<List<BlikBankAccountModel>, CancelState>> =
        flow {
            // Only REGULAR and SME have entries here: REGULAR maps to fetchRecurringList and SME
            // to fetchRecurringTypesList. No BEFORE_LOGIN entry is given. Each lambda runs only if
            // resolve invokes it.
            resolve(
                mapOf(
                    BlikCustomerContextModel.REGULAR to { blikRepository.fetchRecurringList() },
                    BlikCustomerContextModel.SME to { blikRepository.fetchRecurringTypesList() }
                )
            ).onSuccess {
                emit(success(it))
            }.onFailure {
                emit(failure(it))
            }
        }
}
