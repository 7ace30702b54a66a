/*
 * Start-up flow provider: when its flow is collected, it sends the navigator to the personal area
 * location permission dialog and then emits false.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.startup2.BooleanFlowProvider

class GarraVanAction @Inject constructor(private val globalNavigator: NavigationCommands): BooleanFlowProvider {
    override fun observeEnabled(): Flow<Boolean> = flow {
        // The flow is cold, so navigation runs once per collection and not when observeEnabled is
        // called.
        globalNavigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_LOCATION_PERMISSION_DIALOG)
        emit(false)
    }
}
