/*
 * Defines how an interaction is started and cancelled, where a request emits a stream of named
 * states: requesting, technical verification, waiting for agent and finished.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.interaction

import io.reactivex.Observable

interface InteractionStarter {
    fun cancel()
    fun requestInteraction(initialMessage: String?): Observable<InteractionState>

    /**
     * The name string carried by each state object matches the object's own name.
     */
    sealed class InteractionState constructor(val name: String) {
        object Finished : InteractionState("Finished")

        object RequestingInteraction: InteractionState("RequestingInteraction")

        object TechnicalVerification: InteractionState("TechnicalVerification")

        object WaitingForAgent: InteractionState("WaitingForAgent")
    }
}
