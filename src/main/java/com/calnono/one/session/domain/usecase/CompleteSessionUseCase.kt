/*
 * Finishes a login by updating user preferences from the previous login state, then setting the
 * state to `LOGGED`, and emits one `Unit` when done. The old state must be read before it is
 * overwritten; otherwise the checks below would always see `LOGGED`.
 */
package com.calnono.one.session.domain.usecase

import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.services.SessionManager2 as SessionRepository
import userprefs.UserPrefsRepository

open class CompleteSessionUseCase @Inject constructor(
    private val repository: SessionRepository,
    private val userPrefsRepository: UserPrefsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * For `NOT_PERSISTED_LOGIN`, both branches run, since that state is also not `LOGGED`; for
     * `LOGGED`, neither runs.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.state.also { state ->
            if (state == LoginState.NOT_PERSISTED_LOGIN) {
                userPrefsRepository.setShowPgTutorial(repository.isLoggedIn)
            }
            if (state != LoginState.LOGGED) {
                userPrefsRepository.resetOnboarding()
            }
        }
        // Setting the state here means a second collection of this flow skips both preference
        // updates.
        repository.state = LoginState.LOGGED
        emit(Unit)
    }
}
