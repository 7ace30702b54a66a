package app.topup.mapper

import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Singleton factory that returns a new TopupAcceptRequestMapper on every get or create call.
 * getInstance returns the object itself.
 */
object TopupAcceptRequestMapperFactory : Factory<TopupAcceptRequestMapper> {
    @MethodMarker
    fun getInstance(): TopupAcceptRequestMapperFactory {
        return this
    }

    @MethodMarker
    fun create(): TopupAcceptRequestMapper {
        return TopupAcceptRequestMapper()
    }

    override fun get(): TopupAcceptRequestMapper = create()
}
