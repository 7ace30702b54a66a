/*
 * Dagger Factory for FilterOptions: get and createFilterOptions each build a new instance, and
 * instance returns this object.
 */
package app.filter

import dagger.internal.Factory

object FilterOptionsProvider : Factory<FilterOptions> {
    override fun get(): FilterOptions {
        return createFilterOptions()
    }

    @JvmStatic
    fun createFilterOptions(): FilterOptions {
        return FilterOptions()
    }

    @JvmStatic
    fun instance(): FilterOptionsProvider = this
}
