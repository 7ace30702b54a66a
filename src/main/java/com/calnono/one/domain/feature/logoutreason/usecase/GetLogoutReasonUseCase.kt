/*
 * Produces the logout reason: each time the flow is collected, it marks the session NOT_LOGGED,
 * then reads the stored reason and emits exactly one LogoutReason.
 */
package com.calnono.one.domain.feature.logoutreason.usecase

import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import app.logout.LogoutReasonProvider
import app.session6.SessionStateHolder

class GetLogoutReasonUseCase @Inject constructor(
    private val loginStateRepository: SessionStateHolder,
    private val logoutReasonRepository: LogoutReasonProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, LogoutReason>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // Runs before the lookup, so the state is already NOT_LOGGED even if getLogoutReason()
        // throws.
        loginStateRepository.setLoginState(LoginState.NOT_LOGGED)

        // A null result falls back to LogoutReason(LogoutCasesType.LOGOUT).
        val logoutReason = logoutReasonRepository.getLogoutReason() ?: LogoutReason(LogoutCasesType.LOGOUT)

        emit(logoutReason)
    }
}
