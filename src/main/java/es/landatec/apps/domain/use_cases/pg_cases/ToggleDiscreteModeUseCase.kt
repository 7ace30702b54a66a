/*
 * Flips the discrete mode flag in the stored user preferences by loading them, inverting
 * isDiscreteMode and saving them back, then emits Unit to signal completion.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.repository.AppRepository
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToggleDiscreteModeUseCase (
    val appRepository: AppRepository,
    dispatcherProvider: DispatcherProvider) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        val userPreferences = appRepository.loadUserPrefs().responseData as UserPrefDTO
        // Each collection inverts the flag again, so collecting twice restores the original value.
        userPreferences.isDiscreteMode = !userPreferences.isDiscreteMode
        appRepository.saveUserPrefs(userPreferences)
        emit(Unit)
    }
}
