/*
 * Dagger factory that creates a new UserNameProvider on every get call.
 */
package app.user.provider

import annotations.MethodMarker
import dagger.internal.Factory

object UserNameProviderFactory : Factory<UserNameProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): UserNameProviderFactory = UserNameProviderFactory

    override fun get(): UserNameProvider = createProvider()

    @JvmStatic
    @MethodMarker
    fun createProvider(): UserNameProvider = UserNameProvider()
}
