/*
 * Supplies a start-up step's boolean flow: when collected, it calls the inherited
 * navigateIfRouteFound with the tutorial-before-onboarding location value and emits that call's
 * result once. The injected repository is handed out as the routeLookup that RouteNavigator
 * requires.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore

import app.navigation24.RouteNavigator
import app.startup2.BooleanFlowProvider
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.presentation.navigation.GartaZaHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.zenvevel.state.ZenveVelRepository
class TutorialBeforeOnBoardingStartUpAction(
    override val gartaZaNavigator: GartaZaHandler,
    private val zenveVelRepository: ZenveVelRepository
): BooleanFlowProvider, RouteNavigator {
    /**
     * Returns the same injected repository on every read; no separate instance is created.
     */
    override val routeLookup: ZenveVelRepository
        get() = zenveVelRepository

    // Emits the result of handling the pull offer for the tutorial-before-onboarding location.
    override fun observeEnabled(): Flow<Boolean> = flow {
        // The flow is cold, so this navigation attempt runs each time a collector subscribes, not
        // when the action is built.
        emit(navigateIfRouteFound(Location.PG.TUTORIAL_BEFORE_ONBOARDING.value))
    }
}
