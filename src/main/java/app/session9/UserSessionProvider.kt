/*
 * Stateless factory: create returns this singleton, while get and provide build a new
 * UserSessionImpl on each call.
 */
package app.session9

import annotations.MethodMarker
import dagger.internal.Factory

object UserSessionProvider : Factory<UserSessionImpl> {

    @MethodMarker
    @JvmStatic
    fun create(): UserSessionProvider = this

    @MethodMarker
    @JvmStatic
    fun provide(): UserSessionImpl = UserSessionImpl()

    override fun get(): UserSessionImpl = provide()
}
