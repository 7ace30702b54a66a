/*
 * Gates entry into BLIK contactless on the device security state. A root issue gives a
 * RootedDeviceError failure, and any other state gives a Unit success.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import contactless.state.DeviceSecurityError
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.successUnit
import security.state.SecurityIssueRoot
import security.state.SecuritySnapshot

class EntryToBlikContactlessUseCase(
    private val deviceSecurityChecks: SecuritySnapshot,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, DeviceSecurityError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result2<Unit, DeviceSecurityError>> = flowOf {
        // Only the SecurityIssueRoot type is tested, so any other state from getSecurityState
        // leads to success.
        if (deviceSecurityChecks.getSecurityState() is SecurityIssueRoot) {
            failure(DeviceSecurityError.RootedDeviceError)
        } else {
            successUnit()
        }
    }
}
