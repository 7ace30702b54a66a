/*
 * Loads the BLIK limits model as a flow and chooses a transaction-related repository call per
 * customer context through the delegated resolve. REGULAR uses fetchRecentTransactions and SME
 * uses loadPendingTransactions. The before-login path needs a label string first. The chosen
 * result is emitted again as success or failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikLimitsModel
import blik2.BlikLimitsState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.flatMap
import app.core.result.success

class FetchBlikLimitsUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result2<BlikLimitsModel, BlikLimitsState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result2<BlikLimitsModel, BlikLimitsState>> = flow {
        resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to {
                    blikRepository.fetchRecentTransactions()
                },
                BlikCustomerContextModel.BEFORE_LOGIN to {
                    // Whatever went wrong in fetchLabelOptions is reported as BlikLimitsEmpty, so
                    // callers see an empty-limits state instead of the underlying error.
                    val labels: Result2<String, BlikLimitsState> =
                        blikRepository.fetchLabelOptions()
                            .mapError { BlikLimitsState.BlikLimitsEmpty }

                    // findPendingTransactions is called only with a successfully fetched label. A
                    // failed label call stays as BlikLimitsEmpty and skips the lookup.
                    labels.flatMap { blikRepository.findPendingTransactions(it) }
                },
                BlikCustomerContextModel.SME to {
                    blikRepository.loadPendingTransactions()
                },
            )
        ).onSuccess {
            emit(success(it))
        }.onFailure {
            emit(failure(it))
        }
    }
}
