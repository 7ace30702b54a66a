/*
 * Records in the stored user preferences that the bubble has been shown, using a load, modify and
 * save cycle on AppRepository.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.repository.AppRepository
import zenveRo.BsanManagers
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBubbleShownUseCase(
	private val bsanManagersProvider: BsanManagers,
	private val appRepository: AppRepository,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

	// Marks the bubble as shown and emits whether it had already been shown before
	override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
		val userPreferences = appRepository.loadUserPrefs().responseData as UserPrefDTO
		val lastSessionInfo = userPreferences.lastSessionInfo
		val wasBubbleShown = lastSessionInfo.isBubbleShown
		// Stores a copy of lastSessionInfo with isBubbleShown set to true. The old flag was read
		// first, so the emitted value reflects the state before this call, even on a repeat call.
		userPreferences.lastSessionInfo = lastSessionInfo.copy(isBubbleShown = true)
		appRepository.saveUserPrefs(userPreferences)
		emit(wasBubbleShown)
	}
}
