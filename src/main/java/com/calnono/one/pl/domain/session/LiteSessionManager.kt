/*
 * Declares the session lifecycle calls (init, foreground and background changes, timer restart and
 * logout) and a flow that emits PendingLogout and Logout events.
 */
package com.calnono.one.pl.domain.session

import java.io.Serializable
import kotlinx.coroutines.flow.Flow

interface LiteSessionManager {

    interface LiteSessionEvent {
        data object Logout : LiteSessionEvent, Serializable
        data object PendingLogout : LiteSessionEvent, Serializable
    }

    fun init()
    fun appInForeground()
    fun appInBackground()
    fun restartTimer()
    fun getEvents(): Flow<LiteSessionEvent>

    fun logout()
}
