/*
 * Dagger factory for GpNavigationSource, which has no dependencies; create returns this object,
 * and get builds a new instance on each call.
 */
package app.navigation13

import dagger.internal.Factory

object GpNavigationSource_Factory : Factory<GpNavigationSource> {
    override fun get(): GpNavigationSource = newInstance()

    @JvmStatic
    fun create(): GpNavigationSource_Factory = this

    @JvmStatic
    fun newInstance(): GpNavigationSource = GpNavigationSource()
}
