/*
 * Registers a new user by passing RegisterNewUserData to ValsarexRegistrationRepository. It emits,
 * through a cold flow, the repository's single Result2, holding either RegisterNewUserResultData
 * or an Outcome.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.RegisterNewUserData
import com.calnono.pl.valsarex.domain.data.RegisterNewUserResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexRegistrationRepository

class ValsarexRegisterNewUserUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexRegistrationRepository: ValsarexRegistrationRepository
) : FlowUseCase<RegisterNewUserData, Result2<RegisterNewUserResultData, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: RegisterNewUserData): Flow<Result2<RegisterNewUserResultData, Outcome>> =
        flow {
            // Because the flow is cold, every collection calls registerNewUser again, so
            // collecting twice makes two registration calls.
            emit(valsarexRegistrationRepository.registerNewUser(input))
        }
}
