/*
 * Checks availability through ScaRequestProvider and emits one Result2. When the step cannot run,
 * that result is a failure carrying ScaResult.Idle or ScaResult.Pending. Otherwise it is whatever
 * customerRequestScenario returns.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.core.result.Result2
import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.ScaResult
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaRequestProvider

class PreSetUpDalroTorUseCase(
    private val repository: ScaRequestProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<DalroTorPreSetUpModel, ScaResult>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<DalroTorPreSetUpModel, ScaResult>> =
        flow {
            emit(
                when (repository.getAvailability()) {
                    // Not enabled yields Idle, which sets it apart from the unavailable states
                    // below.
                    AvailabilityType.NOT_ENABLED -> Result2.Failure(ScaResult.Idle)
                    // Hidden and visible both yield Pending, so this result does not keep which of
                    // the two applied.
                    AvailabilityType.NOT_AVAILABLE_HIDDEN,
                    AvailabilityType.NOT_AVAILABLE_VISIBLE -> Result2.Failure(ScaResult.Pending)
                    // Only this branch makes a second repository call.
                    AvailabilityType.AVAILABLE -> repository.customerRequestScenario()
                }
            )
        }
}
