/*
 * Declares how to inject a simulated closing event for an interaction ended by a tab switch.
 */
package com.zennotor.vcc.shared.interaction

interface IInteractionCallbackEventsFakeEmitter {

    fun emitInteractionClosingDueTabSwitch()
}
