/*
 * Writes the chosen ThemeSelectionType to a GlobalPositionAlertManager inside a cold Flow, then
 * emits one Unit.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUserThemeUseCase @Inject constructor(
    private val repository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ThemeSelectionType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: ThemeSelectionType): Flow<Unit> = flow {
        repository.setTheme(input)
        // Unit is emitted only after setTheme returns; if it throws, the flow fails and nothing is
        // emitted.
        emit(Unit)
    }

}
