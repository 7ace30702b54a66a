/*
 * Wraps one repository call. The DeviceInfoRequest input goes to fetchDeviceInfoBeforeLogin, and
 * its Result2 is emitted once, holding either a DeviceInfoBeforeLoginModel or a LoginError.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import kotlinx.coroutines.flow.flow
import app.login.model.LoginError
import app.login.LoginRepository
import auth.requests.DeviceInfoRequest
import app.core.result.Result2

class GetDeviceInfoBeforeLoginUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<DeviceInfoRequest, Result2<DeviceInfoBeforeLoginModel, LoginError>>(dispatcherProvider) {

    override fun prepareFlow(input: DeviceInfoRequest) = flow {
        // Errors carried inside the Result2 reach the collector as a value rather than ending the
        // flow.
        emit(loginRepository.fetchDeviceInfoBeforeLogin(input))
    }
}
