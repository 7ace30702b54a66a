/*
 * Singleton factory whose get() builds a new QuadaZoErrorMapper on every call. create() returns
 * the factory object itself.
 */
package limits.errors

import dagger.internal.Factory as e_2

object QuadaZoErrorMapperFactory : e_2<QuadaZoErrorMapper> {
    @JvmStatic
    fun create(): QuadaZoErrorMapperFactory = this

    @JvmStatic
    fun newInstance(): QuadaZoErrorMapper = QuadaZoErrorMapper()

    override fun get(): QuadaZoErrorMapper = newInstance()
}
