/*
 * Declares the contract for querying the current session mode and the chosen session start flow,
 * plus the closed set of modes it can report.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow

import providers.SessionStart

interface SessionFlowController {
    /**
     * Sealed, so a when over modes can be exhaustive; label gives a fixed name for each mode,
     * which the implementation uses when logging.
     */
    sealed class SessionMode {
        abstract fun label(): String
        object Uninitialized: SessionMode() {
            override fun label() = "Uninitialized"
        }
        object ModeUnset : SessionMode() {
            override fun label() = "ModeUnset"
        }
        object NoWaiting : SessionMode() {
            override fun label() = "NoWaiting"
        }
        object NonCc : SessionMode() {
            override fun label() = "NonCc"
        }
        /**
         * Groups the three continuous-chat modes so callers can test membership with is
         * CcSessionMode.
         */
        sealed class CcSessionMode : SessionMode() {
            object ChatWithCc : CcSessionMode() {
                override fun label() = "ChatWithCc"
            }

            object CcFromDeeplink : CcSessionMode() {
                override fun label() = "CcFromDeeplink"
            }

            object AvWithCc : CcSessionMode() {
                override fun label() = "AvWithCc"
            }

            /**
             * True for ChatWithCc and CcFromDeeplink, false for AvWithCc.
             */
            fun isCcBased() = this == ChatWithCc || this == CcFromDeeplink
        }
    }

    fun getSessionMode(): SessionMode

    fun selectSessionFlow(sessionFlowSelector: (SessionMode) -> SessionStart)

    fun canRunChatWithCc(): Boolean

    fun isCcAvMode(): Boolean

    /**
     * Defaults to skipping the foreground check.
     */
    fun canRunSummaryForNoWaiting(withForegroundAppCheck: Boolean = false): Boolean

    fun isNoWaitingMode(): Boolean

    fun canInitializeFromDeeplink(): Boolean

    fun getSessionFlow(): SessionStart?

    fun isCcSessionMode(): Boolean

    fun isUserAuthenticated(): Boolean

    /**
     * True once the interaction has gone from Initialized to OnCall, not just authenticated.
     */
    val isSessionStarted: Boolean
}
