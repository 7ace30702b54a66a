/*
 * Dagger factory for ResponseMapper. create always returns the one shared factory instance, while
 * every get or newInstance call builds a new, stateless mapper.
 */
package app.globalhistory2

import dagger.internal.Factory
import annotations.MethodMarker

class ResponseMapperFactory private constructor() : Factory<ResponseMapper> {
    override fun get(): ResponseMapper = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): ResponseMapperFactory = instance

        @JvmStatic
        @MethodMarker
        fun newInstance(): ResponseMapper = ResponseMapper()

        private val instance = ResponseMapperFactory()
    }
}
