/*
 * Reacts to core events by stopping the code service through its refreshable manager when a closed
 * event arrives.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import app.events6.ClosedEvent
import app.events6.CoreEvent
import app.refresh.Refreshable
import com.calnono.one.presentation.event.CoreEventHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class BlikCoreEventListener @Inject constructor(
    private val codeServiceManager: Refreshable,
) : CoreEventHandler {
    override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
        // Only ClosedEvent is handled; any other event falls through and does nothing.
        when (coreEvent) {
            is ClosedEvent -> {
                // With EvtaRelServiceManager, this means stopService runs only after an SME
                // refresh.
                if (codeServiceManager.isLoaded()) {
                    codeServiceManager.clear()
                }
            }
        }
    }
}
