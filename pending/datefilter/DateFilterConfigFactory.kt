/*
 * A Dagger factory object whose get() and create() build a new DateFilterConfig on each call.
 */
package datefilter

import annotations.MethodMarker
import dagger.internal.Factory

object DateFilterConfigFactory : Factory<DateFilterConfig> {
    @JvmStatic
    @MethodMarker
    fun create(): DateFilterConfig = DateFilterConfig()

    @JvmStatic
    @MethodMarker
    fun getInstance(): DateFilterConfigFactory = this

    override fun get(): DateFilterConfig = create()
}
