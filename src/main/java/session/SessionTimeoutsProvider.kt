/*
 * Dagger factory object for SessionTimeouts: provide returns this object, and get builds a new
 * SessionTimeouts on each call through provideSessionTimeouts.
 */
package session

import annotations.MethodMarker
import dagger.internal.Factory

object SessionTimeoutsProvider : Factory<SessionTimeouts> {
    @JvmStatic
    @MethodMarker
    fun provide(): SessionTimeoutsProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideSessionTimeouts(): SessionTimeouts {
        return SessionTimeouts()
    }

    override fun get() = provideSessionTimeouts()
}
