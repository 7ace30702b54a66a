/*
 * Singleton Dagger factory; get() and create() each return a new BlikUnregisterOcAliasMapper,
 * which holds no state.
 */
package app.blik.mapper

import dagger.internal.Factory as e_2

object BlikUnregisterOcAliasMapperFactory : e_2<BlikUnregisterOcAliasMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): BlikUnregisterOcAliasMapperFactory = this

    @JvmStatic
    fun create() = BlikUnregisterOcAliasMapper()
}
