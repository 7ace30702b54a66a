/*
 * Turns the chosen options into their navigation names, passes that list to
 * GlobalPositionAlertManager.containsShortcuts, and emits the Boolean it returns as a one-shot
 * flow.
 */
package com.calnono.one.allshortcuts.domain.navigation.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveFavouritesShortcutsUseCase(
    private val repository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<NavigationOption>, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: List<NavigationOption>): Flow<Boolean> = flow {
        // The input order is kept, and an empty input still passes an empty list on.
        val list = input.map { it.navigation.navigationName }
        emit(repository.containsShortcuts(list))
    }
}
