/*
 * Singleton Dagger factory for PolandAccountMapper. getInstance returns the object itself, and get
 * creates a new mapper each time.
 */
package app.poland.mapper

import annotations.MethodMarker
import dagger.internal.Factory

object PolandAccountMapperFactory : Factory<PolandAccountMapper> {
    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun createMapper() = PolandAccountMapper()

    override fun get(): PolandAccountMapper = createMapper()
}
