/*
 * Picks, from the repository's alias list, the entry flagged as default for BLIK payments and
 * emits one Result2 for it. A found entry becomes a BlikBtsInfoModel built from its name, number
 * and available funds. A successful list with no flagged entry emits failure Idle. A repository
 * failure emits failure Active.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.domain.blik.BlikBtsInfoModel
import app.domain.blik.BlikBtsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMobileAccountUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<BlikBtsInfoModel, BlikBtsResult>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<BlikBtsInfoModel, BlikBtsResult>> {
        return flow {
            val result = evtaRelRepository.getAliasList()
            if (result is Result2.Success) {
                // find returns the first match, so if several entries are flagged only the
                // earliest is used; comparing with == true treats a null flag as not default.
                val caeFiData = result.data.find { it.defaultForBlikPayments == true }
                if (caeFiData != null) {
                    emit(
                        success(
                            BlikBtsInfoModel(
                                name = caeFiData.name,
                                accountNumber = caeFiData.number,
                                balance = caeFiData.availableFunds,
                            )
                        )
                    )
                } else {
                    emit(failure(BlikBtsResult.Idle))
                }
            }
            if (result is Result2.Failure) {
                emit(failure(BlikBtsResult.Active))
            }
        }
    }
}
