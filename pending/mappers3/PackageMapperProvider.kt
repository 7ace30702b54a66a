/*
 * Dagger factory singleton: getInstance returns itself, and get delegates to create, building a
 * fresh PackageMapper on each call.
 */
package mappers3

import dagger.internal.Factory as e_2
import annotations.MethodMarker

object PackageMapperProvider : e_2<PackageMapper> {
    @MethodMarker
    @JvmStatic
    fun getInstance() = this

    @MethodMarker
    @JvmStatic
    fun create() = PackageMapper()

    override fun get(): PackageMapper = create()
}
