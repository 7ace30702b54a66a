/*
 * Saves the preference DTO through the repository and emits Unit once saveUserPrefs returns. If
 * that call throws, the flow ends with the exception and emits nothing.
 */
package com.calnono.one.gp.legacy.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.AppRepository
class UpdateUserPrefUseCase(
    private val repository: AppRepository,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<UserPref, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: UserPref): Flow<Unit> = flow {
        repository.saveUserPrefs(input.userPrefDTO)
        emit(Unit)
    }
}
