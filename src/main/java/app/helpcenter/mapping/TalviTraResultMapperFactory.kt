/*
 * Singleton Dagger factory: create returns the object itself, while get builds a new mapper on
 * each call.
 */
package app.helpcenter.mapping

import dagger.internal.Factory as e_2

object TalviTraResultMapperFactory : e_2<TalviTraResultMapper> {
    override fun get(): TalviTraResultMapper = newInstance()

    @JvmStatic
    fun create(): TalviTraResultMapperFactory = this

    @JvmStatic
    fun newInstance(): TalviTraResultMapper = TalviTraResultMapper()
}
