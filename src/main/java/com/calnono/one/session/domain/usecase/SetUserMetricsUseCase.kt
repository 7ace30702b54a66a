/*
 * Asks the session repository to refresh, then emits one `Unit`. The emission follows the refresh
 * call, so if `refresh` throws, the flow fails without emitting.
 */
package com.calnono.one.session.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.services.SessionManager2 as SessionRepository

class SetUserMetricsUseCase @Inject constructor(
    private val repository: SessionRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.refresh()
        emit(Unit)
    }
}
