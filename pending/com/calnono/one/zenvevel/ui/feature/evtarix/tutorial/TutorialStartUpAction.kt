/*
 * Supplies a start-up step with a Boolean flow that emits one value: whether the tutorial at the
 * PG_2 tutorial location has been shown. The inherited isTutorialShown check uses the navigator
 * and routeLookup this class exposes.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorial

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.presentation.navigation.NavigationRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.RouteLookup
import app.navigation24.RouteNavigator
import app.startup2.BooleanFlowProvider

class TutorialStartUpAction(
    private val gartaZaNavigator: NavigationRouter,
    private val zenveVelRepository: RouteLookup
) : BooleanFlowProvider, RouteNavigator {
    override val navigator: NavigationRouter
        get() = gartaZaNavigator
    override val routeLookup: RouteLookup
        get() = zenveVelRepository

    /**
     * The flow is cold, so the check runs again on every collection.
     */
    override fun action(): Flow<Boolean> = flow {
        emit(isTutorialShown(Location.PG_2.TUTORIAL.value))
    }
}
