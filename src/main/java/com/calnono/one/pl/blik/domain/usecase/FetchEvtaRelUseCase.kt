/*
 * Fetches a BLIK permission-related model, choosing the backend call by customer context through
 * resolve and emitting its result once. Regular customers get fetchSettings and SME customers get
 * fetchOperationLimits. Before login, the label options are fetched first and their data is passed
 * to fetchAccountLimits. The chosen block's success or failure is then re-emitted as the flow's
 * single Result.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.EvtaRelModel
import blik2.BlikPermissionState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchEvtaRelUseCase @Inject constructor(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result<EvtaRelModel, BlikPermissionState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result<EvtaRelModel, BlikPermissionState>> =
        flow {
            val result =
                resolve(
                    mapOf(
                        BlikCustomerContextModel.REGULAR to {
                            // Regular customers read the settings directly, with no prior call.
                            blikRepository.fetchSettings()
                        },

                        BlikCustomerContextModel.BEFORE_LOGIN to {
                            // Any failure while fetching the label is reported as a denied permission
                            val labelResult =
                                when (val labelOptions = blikRepository.fetchLabelOptions()) {
                                    is Result.Success -> Result.Success(labelOptions.data)
                                    is Result.Failure -> Result.Failure(BlikPermissionState.BlikPermissionDenied)
                                }
                            // fetchAccountLimits runs only after the label options succeeded.
                            // Otherwise the denied-permission failure built above is passed on and
                            // no limits request is sent.
                            when (labelResult) {
                                is Result.Success -> blikRepository.fetchAccountLimits(labelResult.data)
                                is Result.Failure -> Result.Failure(labelResult.error)
                            }
                        },

                        BlikCustomerContextModel.SME to {
                            blikRepository.fetchOperationLimits()
                        }
                    )
                )
            // The result is rebuilt with success and failure, carrying the data or error into the
            // flow's Result type.
            when (result) {
                is Result.Success -> emit(success(result.data))
                is Result.Failure -> emit(failure(result.error))
            }
        }
}
