/*
 * Use case that restores a user through the registration repository and emits the repository's
 * Result of RestoreUserResultData or Outcome as its one value. Unlike the registration use case,
 * it does not turn failures into data, so they reach the caller as Result.Failure.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.RestoreUserData
import com.calnono.pl.valsarex.domain.data.RestoreUserResultData
import valsarex.repository.ValsarexRegistrationRepository
import app.agreement.Outcome
import app.core.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValsarexRestoreUserUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexRegistrationRepository: ValsarexRegistrationRepository
) : FlowUseCase<RestoreUserData, Result<RestoreUserResultData, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: RestoreUserData): Flow<Result<RestoreUserResultData, Outcome>> =
        flow {
            // Each collection of the flow repeats the restore call.
            emit(valsarexRegistrationRepository.restoreUser(input))
        }
}
