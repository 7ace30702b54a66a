/*
 * Dagger Factory for the resolver, where create() returns this object itself and every get()
 * builds a new CardRTOLocationResolver.
 */
package app.cards.location

import annotations.MethodMarker
import dagger.internal.Factory

object CardRTOLocationResolverProvider : Factory<CardRTOLocationResolver> {

    @MethodMarker
    @JvmStatic
    fun create() = this

    @MethodMarker
    @JvmStatic
    fun provideResolver() = CardRTOLocationResolver()

    override fun get(): CardRTOLocationResolver = provideResolver()
}
