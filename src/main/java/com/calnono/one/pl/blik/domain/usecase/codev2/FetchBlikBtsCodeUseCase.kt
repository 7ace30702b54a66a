/*
 * Reads the BTS scenario status from DordeVanRepository inside the project's flowOf builder, typed
 * as a Result of BlikBtsCodeModel or BlikBtsResult, with no input needed.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BlikBtsResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchBlikBtsCodeUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<BlikBtsCodeModel, BlikBtsResult>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<BlikBtsCodeModel, BlikBtsResult>> = flowOf {
        // also returns its receiver, so the block's value is exactly the Result returned by
        // getScenarioStatus, whichever branch below runs.
        evtaRelRepository.getScenarioStatus().also {
            when (it) {
                is Result.Success -> {
                    success(it.data)
                }
                is Result.Failure -> {
                    failure(it.error)
                }
            }
        }
    }
}
