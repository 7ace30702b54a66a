/*
 * Singleton factory: getInstance returns this object, while create and get construct a new
 * SessionDataProvider on every call.
 */
package session2

import annotations.MethodMarker
import dagger.internal.Factory

object SessionDataProviderFactory : Factory<SessionDataProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): SessionDataProviderFactory = this

    @JvmStatic
    @MethodMarker
    fun create():  SessionDataProvider = SessionDataProvider()

    override fun get(): SessionDataProvider = create()
}
