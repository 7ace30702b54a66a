/*
 * Dagger factory singleton that returns a new FilterViewModel on each get().
 */
package feature.filters

import annotations.MethodMarker
import dagger.internal.Factory

object FilterViewModelFactory : Factory<FilterViewModel> {
    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun provide() = FilterViewModel()

    override fun get() = provide()
}
