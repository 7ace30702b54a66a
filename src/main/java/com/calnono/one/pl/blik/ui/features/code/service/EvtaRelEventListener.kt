/*
 * Stops the code service when the app reports a ClosedEvent, but only if the injected Refreshable
 * says it is loaded. If that Refreshable is EvtaRelServiceManager, this means a refresh saw an SME
 * context.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import com.calnono.one.presentation.event.CoreEventHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import app.events6.ClosedEvent
import app.events6.CoreEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import app.refresh.Refreshable

@ContributesMultibinding(Singleton::class)
class EvtaRelEventListener @Inject constructor(
    private val codeServiceManager: Refreshable
) : CoreEventHandler {

    override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
        // All other events are ignored, and the coroutine scope is not used.
        if (coreEvent is ClosedEvent && codeServiceManager.isLoaded()) {
            codeServiceManager.clear()
        }
    }
}
