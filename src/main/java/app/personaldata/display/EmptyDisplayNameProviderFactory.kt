/*
 * Dagger factory for the empty display name provider. get builds a new instance on each call
 * through provideEmptyDisplayName, and create returns this object.
 */
package app.personaldata.display

import annotations.MethodMarker
import dagger.internal.Factory

object EmptyDisplayNameProviderFactory : Factory<DisplayNameProvider.EmptyDisplayNameProvider> {
    override fun get(): DisplayNameProvider.EmptyDisplayNameProvider = provideEmptyDisplayName()

    @JvmStatic
    @MethodMarker
    fun create() = this

    @JvmStatic
    @MethodMarker
    fun provideEmptyDisplayName() = DisplayNameProvider.EmptyDisplayNameProvider()
}
