package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import valsarex.repository.ValsarexRegistrationRepository
import auth.requests.DeviceInfoRequest
import app.core.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns a device registration into a single ValsarexRegisterData, so callers never see a Failure
 * and must check registrationState instead.
 */
class ValsarexRegistrationUseCase(
    dispatcher: DispatcherProvider,
    private val valsarexRegistrationRepository: ValsarexRegistrationRepository
) : FlowUseCase<DeviceInfoRequest, ValsarexRegisterData>(dispatcher) {

    override fun prepareFlow(input: DeviceInfoRequest): Flow<ValsarexRegisterData> {
        return flow {
            // The repository is called again on every collect, and exactly one value is emitted
            // per collection.
            when (val result = valsarexRegistrationRepository.registerDevice(input)) {
                is Result.Success -> emit(result.data)
                // A failed registration is reported as data in the UNKNOWN state
                is Result.Failure -> emit(
                    ValsarexRegisterData(
                        name = null,
                        encryptedPassword = null,
                        state = ValsarexRegistrationState.UNKNOWN,
                        userNik = "",
                        accountNo = null,
                        accountSequenceNo = null,
                    )
                )
            }
        }
    }
}
