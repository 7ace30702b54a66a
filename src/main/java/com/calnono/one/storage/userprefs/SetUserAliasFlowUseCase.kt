/*
 * Stores a user alias through a GlobalPositionAlertManager as a cold Flow: nothing is written
 * until the flow is collected, and each collection writes again before emitting a single Unit.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUserAliasFlowUseCase @Inject constructor(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetUserAliasFlowUseCase.Input, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        // Surrounding whitespace is dropped, so "  home " is saved as "home".
        val cleanAlias = input.alias.trim()

        if (cleanAlias.isNotEmpty()) {
            globalUserPrefsRepository.setAlias(cleanAlias)
        } else {
            // A blank alias re-stores the alias already saved in the preferences
            globalUserPrefsRepository.globalPositionPreferences?.alias?.let {
                // If the preferences or the stored alias is null, nothing is written, but Unit is
                // still emitted.
                globalUserPrefsRepository.setAlias(it)
            }
        }

        emit(Unit)
    }

    data class Input(val alias: String)
}
