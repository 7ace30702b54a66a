/*
 * Loads the BLIK info model as a flow and picks the repository call through a map keyed by
 * customer context. resolve comes from the injected BlikCustomerContextProvider through
 * delegation. Every entry yields a Result2 of BlikInfoModel or BlikPermissionState, and the
 * resolved outcome is emitted again as success or failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikInfoModel
import blik2.BlikPermissionState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.flatMap
import app.core.result.success

class FetchBlikInfoUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result2<BlikInfoModel, BlikPermissionState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result2<BlikInfoModel, BlikPermissionState>> = flow {
        resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to {
                    blikRepository.fetchReport()
                },
                BlikCustomerContextModel.BEFORE_LOGIN to {
                    // Any error from fetchLabelOptions is replaced by BlikPermissionDenied, so
                    // this branch has the same error type as the other entries. The original error
                    // detail is discarded.
                    val labels: Result2<String, BlikPermissionState> =
                        blikRepository.fetchLabelOptions()
                            .mapError { BlikPermissionState.BlikPermissionDenied }

                    // fetchBlikCards runs only when the labels call succeeded, and it receives the
                    // resulting String. On failure the mapped BlikPermissionDenied passes through
                    // unchanged.
                    labels.flatMap { blikRepository.fetchBlikCards(it) }
                },
                BlikCustomerContextModel.SME to {
                    blikRepository.fetchUserSettings()
                },
            )
        ).onSuccess {
            emit(success(it))
        }.onFailure {
            emit(failure(it))
        }
    }
}
