/*
 * Maps each session mode to one of three injected SessionStart flows. ChatWithCc and
 * CcFromDeeplink share the resources flow, AvWithCc gets the full flow, and NonCc and NoWaiting
 * share the light flow. Uninitialized and ModeUnset have no entry, so resolving either of them
 * throws IllegalArgumentException.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow

import injection.config.AppScope
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import providers.FullSessionStart
import providers.LightSessionStart
import providers.ResourcesSessionStart
import providers.SessionStart

@AppScope
internal class SessionFlowRegistry(
    ccFlowHelper: ResourcesSessionStart,
    ccAvFlowHelper: FullSessionStart,
    noWaitingFlow: LightSessionStart,
): SessionFlowResolver {

    private val flowsByMode = mapOf(
        SessionMode.CcSessionMode.ChatWithCc to ccFlowHelper,
        SessionMode.CcSessionMode.CcFromDeeplink to ccFlowHelper,
        SessionMode.CcSessionMode.AvWithCc to ccAvFlowHelper,
        SessionMode.NonCc to noWaitingFlow,
        SessionMode.NoWaiting to noWaitingFlow
    )

    /**
     * Its shape, mode in and SessionStart out, matches the selector that selectSessionFlow
     * accepts.
     */
    override fun resolveSessionFlow(sessionMode: SessionMode): SessionStart {
        return flowsByMode[sessionMode] ?: throw IllegalArgumentException("Can not find $sessionMode in provider")
    }
}
