/*
 * Singleton Dagger factory; get() and create() each return a new BlikUpdatePspAliasMapper with no
 * state.
 */
package app.blik.mapper

import dagger.internal.Factory as e_2

object BlikUpdatePspAliasMapperFactory : e_2<BlikUpdatePspAliasMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): BlikUpdatePspAliasMapperFactory = this

    @JvmStatic
    fun create() = BlikUpdatePspAliasMapper()
}
