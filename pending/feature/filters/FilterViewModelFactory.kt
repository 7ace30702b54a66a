package feature.filters

import annotations.MethodMarker
import inject.Factory

/**
 * get() builds a new FilterViewModel on every call. No instance is cached.
 */
object FilterViewModelFactory : Factory<FilterViewModel> {
    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun provide() = FilterViewModel()

    override fun get() = provide()
}
