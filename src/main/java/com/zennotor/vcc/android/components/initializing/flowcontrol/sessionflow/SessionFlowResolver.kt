/*
 * Defines the lookup from a SessionMode to the SessionStart flow to run for it.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import providers.SessionStart

interface SessionFlowResolver {
    fun resolveSessionFlow(sessionMode: SessionMode): SessionStart
}
