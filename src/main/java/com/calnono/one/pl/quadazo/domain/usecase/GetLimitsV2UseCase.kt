/*
 * Loads the limit data and emits a single result each time the flow is collected: the data when it
 * is marked to be shown, a generic error when it is not, or the repository's own error when the
 * load fails.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.limits.LimitsError
import app.limits.QuadaZoV2DataModel
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLimitsV2UseCase(
    private val limitRepository: PolandTransferNavigator,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result2<QuadaZoV2DataModel, LimitsError>>(dispatcherProvider) {


    override fun prepareFlow(input: Unit): Flow<Result2<QuadaZoV2DataModel, LimitsError>> {
        return flow {
            // apply makes the repository result the receiver, so data and error below refer to it,
            // and getQuadaZo runs again on every collection.
            limitRepository.getQuadaZo().apply {
                if (this is Result2.Success) {
                    // Limits that are not to be shown are reported as a generic error
                    if (this.data.showLimit) {
                        emit(data.success())
                    } else {
                        emit(LimitsError.GenericError.failure())
                    }
                }
                // A Failure keeps its original LimitsError; only hidden limits are turned into
                // GenericError.
                if (this is Result2.Failure) {
                    emit(this.error.failure())
                }
            }
        }
    }

}
