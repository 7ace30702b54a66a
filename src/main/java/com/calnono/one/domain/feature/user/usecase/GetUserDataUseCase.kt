/*
 * Wraps the session's user data in a one-value flow run through FlowUseCase, which receives the
 * given dispatcher provider.
 */
package com.calnono.one.domain.feature.user.usecase

import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import user.UserDataModel

class GetUserDataUseCase(
    private val repository: UserSession,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, UserDataModel>(dispatcherProvider) {

    /**
     * The flow is cold, so userData is read each time it is collected, not when the use case is
     * built.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.userData) }
}
