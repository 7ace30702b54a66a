/*
 * Dagger factory for ErrorMapper; the private constructor leaves INSTANCE as the single factory,
 * and get() and create() return a new mapper on each call.
 */
package blik.error.mapping

import annotations.MethodMarker
import dagger.internal.Factory

class ErrorMapperFactory private constructor() : Factory<ErrorMapper> {

    override fun get(): ErrorMapper = create()

    companion object {

        @JvmField
        val INSTANCE = ErrorMapperFactory()

        @MethodMarker
        @JvmStatic
        fun create(): ErrorMapper = ErrorMapper()

        @MethodMarker
        @JvmStatic
        fun getInstance(): ErrorMapperFactory = INSTANCE
    }
}
