package app.topup.mapper

import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Singleton factory that returns a new field-less PolandAccountMapper on every get or create call.
 * getInstance returns the object itself.
 */
object PolandAccountMapperFactory : Factory<PolandAccountMapper> {
    @MethodMarker
    fun getInstance(): PolandAccountMapperFactory {
        return this
    }

    @MethodMarker
    fun create(): PolandAccountMapper {
        return PolandAccountMapper()
    }

    override fun get(): PolandAccountMapper = create()
}
