/*
 * Runs a navigation stored earlier in pendingNavigation when its flow is collected: it navigates,
 * clears the field and emits false. When nothing is pending, it emits true.
 */
package com.calnono.one.presentation.navigation.evtarix.naviation

import app.startup2.BooleanFlowProvider
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.presentation.navigation.GlobalNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavigationStartUpAction(private var globalNavigator: GlobalNavigator) :
    BooleanFlowProvider {

    var pendingNavigation: InternalNavigation? = null

    override fun observeEnabled(): Flow<Boolean> = flow {
        pendingNavigation?.let { navigation ->
            globalNavigator.goTo(navigation = navigation)
            // The field is cleared before emit, so a later collection does not navigate to the
            // same destination again.
            pendingNavigation = null
            emit(false)
        } ?: emit(true)
    }
}
