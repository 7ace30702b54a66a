/*
 * Dagger factory for SearchRequestMapper. create hands out one shared factory instance, while get
 * and newInstance build a fresh mapper on each call.
 */
package app.globalhistory2

import dagger.internal.Factory
import annotations.MethodMarker

class SearchRequestMapperFactory private constructor() : Factory<SearchRequestMapper> {
    override fun get(): SearchRequestMapper = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): SearchRequestMapperFactory = instance

        @JvmStatic
        @MethodMarker
        fun newInstance(): SearchRequestMapper = SearchRequestMapper()

        // Held in the companion, so it is built once when the companion is first used, before
        // create can return it.
        private val instance = SearchRequestMapperFactory()
    }
}
