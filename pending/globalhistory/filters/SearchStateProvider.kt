/*
 * Dagger factory whose get() builds a new SearchState on each call; create() returns this object
 * itself.
 */
package globalhistory.filters

import annotations.MethodMarker
import dagger.internal.Factory

internal object SearchStateProvider : Factory<SearchState> {

    override fun get(): SearchState {
        return createState()
    }

    @MethodMarker
    fun create() = this

    @MethodMarker
    fun createState(): SearchState = SearchState()
}
