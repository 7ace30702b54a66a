/*
 * Builds the onboarding shortcut options once per collection. Each navigation pair from the
 * repository is interpreted into an option, and the list is passed with the configured hidden
 * shortcut names to hideUnavailableNavigations. The full list is then stored on the feature, and
 * only the AVAILABLE options are emitted.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.config.SettingsStore
import app.navigation14.NavigationRepository
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetOnboardingShortcutsUseCase(
    private val myBusinessRepository: OperativeFeature,
    private val navigationInterpreter: NavigationInterpreter,
    private val myBusinessNavigationProvider: NavigationRepository,
    private val appConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<NavigationOption>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<NavigationOption>> = flow {
        val shortcutsToHide = appConfig.getList("hiddenMyBusinessShortcuts", String::class.java)

        val operativeShortcuts = mutableListOf<NavigationOption>()

        // map serves only as a loop. When interpret returns null, return@map skips the add, so
        // that navigation is left out; for example, three pairs with one null give two options.
        myBusinessNavigationProvider.getNavigationsForApi(emptyList()).map {
            operativeShortcuts.add(
                navigationInterpreter.interpret(
                    navigation = it.first,
                    navigationData = it.second
                ) ?: return@map
            )
        }
        myBusinessNavigationProvider.hideUnavailableNavigations(operativeShortcuts, shortcutsToHide)

        myBusinessRepository.setShortcuts(operativeShortcuts)
        // setShortcuts above gets every option, while collectors see only the AVAILABLE ones; two
        // stored options with one AVAILABLE emit a one-item list.
        emit(operativeShortcuts.filter { it.availabilityType == AvailabilityType.AVAILABLE })
    }
}
