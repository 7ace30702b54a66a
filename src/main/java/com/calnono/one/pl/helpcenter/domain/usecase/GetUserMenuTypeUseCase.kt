/*
 * Turns the session's current login state into the help center menu type and emits it through
 * flowOf; only a fully logged state gives the logged menu.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.helpcenter.domain.model.HelpCenterMenuType
import kotlinx.coroutines.flow.Flow
import app.session6.SessionStateHolder

internal class GetUserMenuTypeUseCase(
    private val repository: SessionStateHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, HelpCenterMenuType>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<HelpCenterMenuType> = flowOf {
        // Every other state, including PERSISTED_LOGIN, PENDING_LOGOUT and a null state, falls to
        // NOT_LOGGED; for example a persisted but not active login still gets the not-logged menu.
        when (repository.get()) {
            LoginState.LOGGED -> HelpCenterMenuType.LOGGED
            LoginState.NOT_PERSISTED_LOGIN -> HelpCenterMenuType.NOT_LOGGED
            LoginState.NOT_LOGGED -> HelpCenterMenuType.NOT_LOGGED
            LoginState.PERSISTED_LOGIN -> HelpCenterMenuType.NOT_LOGGED
            LoginState.PENDING_LOGOUT -> HelpCenterMenuType.NOT_LOGGED
            null -> HelpCenterMenuType.NOT_LOGGED
        }
    }
}
