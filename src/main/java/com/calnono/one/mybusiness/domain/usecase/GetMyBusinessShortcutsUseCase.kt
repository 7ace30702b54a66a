/*
 * Builds the navigation shortcuts from the repository's settings. The shortcut set is resolved
 * into navigation destinations, each is interpreted into an option, the options are checked
 * against a configured hidden list, the full list is stored back in the repository, and only the
 * available options are kept. The Boolean input chooses the full list (true) or compact mode
 * (false), which caps the list at a configured count. Null is emitted when the settings or their
 * shortcuts are missing.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.config.SettingsStore
import app.navigation14.NavigationRepository
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import config.valueprovider.ValueProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetMyBusinessShortcutsUseCase(
    private val repository: OperativeFeature,
    private val navigationInterpreter: NavigationInterpreter,
    private val myBusinessNavigationProvider: NavigationRepository,
    private val myBusinessConfig: ValueProvider,
    private val appConfig: SettingsStore,
    dispatcher: DispatcherProvider
) : FlowUseCase<Boolean, List<NavigationOption>?>(dispatcher) {

    override fun prepareFlow(input: Boolean): Flow<List<NavigationOption>?> = flow {
        val shortcuts = repository.settings?.shortcuts
        var availableNavigationOptions: List<NavigationOption>? = null

        shortcuts?.let {
            // The list under this settings key holds the shortcuts to hide. It is read before
            // hideUnavailableNavigations so it can be passed to that call.
            val hiddenShortcuts = appConfig.getList(
                "hiddenMyBusinessShortcuts",
                String::class.java
            )

            val navDestinations = myBusinessNavigationProvider.getNavigationsForApi(it)
            // mapNotNull drops any destination that the interpreter cannot turn into an option.
            val navigationOptions = navDestinations.mapNotNull { (destination, id) ->
                navigationInterpreter.interpret(destination, id)
            }

            // The return value is ignored. The filter below reads availabilityType from these same
            // option objects.
            myBusinessNavigationProvider.hideUnavailableNavigations(navigationOptions, hiddenShortcuts)

            // The repository gets the whole interpreted list, including options that are not
            // available, before filtering.
            repository.setShortcuts(navigationOptions)

            val filteredOptions = navigationOptions
                .filter { navigationOption -> navigationOption.availabilityType == AvailabilityType.AVAILABLE }
            availableNavigationOptions = filteredOptions

            // Compact mode: keep only the configured number of shortcuts and append "more options" when some are cut
            if (!input) {
                val limitedOptions = filteredOptions.take(
                    myBusinessConfig.value
                ).toMutableList()
                // For example, with a configured value of 4 and 6 available options, the first 4
                // are kept and MORE_OPTIONS is added, which gives 5 entries. With exactly 4
                // options, no extra entry is added.
                if (filteredOptions.size > myBusinessConfig.value) {
                    limitedOptions.add(
                        NavigationOption(
                            MyBusinessNavigation.MORE_OPTIONS,
                            availabilityType = AvailabilityType.AVAILABLE
                        )
                    )
                }
                availableNavigationOptions = limitedOptions
            }
        }
        emit(availableNavigationOptions)
    }
}
