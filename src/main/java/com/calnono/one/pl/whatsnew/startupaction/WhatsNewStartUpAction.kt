/*
 * Runs a startup action that opens the What's New active campaigns screen, then emits false.
 */
package com.calnono.one.pl.whatsnew.startupaction

import app.startup2.BooleanFlowProvider
import com.calnono.one.pl.whatsnew.common.PolandWhatsNewNavigation
import com.calnono.one.presentation.navigation.GlobalNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WhatsNewStartUpAction(
    private val globalNavigator: GlobalNavigator
) : BooleanFlowProvider {

    /**
     * The flow is cold, so navigation happens only when a collector subscribes, and again on each
     * new collection.
     */
    override fun observeEnabled(): Flow<Boolean> = flow {
        globalNavigator.goTo(PolandWhatsNewNavigation.WHATS_NEW_ACTIVE_CAMPAIGNS)
        emit(false)
    }
}
