/*
 * Dagger Factory for the tags map, where create() returns this object itself and every get()
 * builds a new CardRTOLocationTagsMap.
 */
package app.cards.location

import annotations.MethodMarker
import dagger.internal.Factory

object CardRTOLocationTagsProvider : Factory<CardRTOLocationTagsMap> {
    @MethodMarker
    @JvmStatic
    fun create() = this

    @MethodMarker
    @JvmStatic
    fun provideTags() = CardRTOLocationTagsMap()

    override fun get(): CardRTOLocationTagsMap = provideTags()
}
