/*
 * Singleton Dagger factory; get() and create() each build a new BlikEwalletMapper, which holds no
 * state.
 */
package app.blik.mapper

import dagger.internal.Factory as e_2

object BlikEwalletMapperFactory : e_2<BlikEwalletMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): BlikEwalletMapperFactory = this

    @JvmStatic
    fun create() = BlikEwalletMapper()
}
