/*
 * Singleton Dagger factory; get() and create() each return a new PolandTransactionAccountMapper,
 * which holds no state.
 */
package app.blik.mapper

import dagger.internal.Factory as e_2

object PolandTransactionAccountMapperFactory: e_2<PolandTransactionAccountMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): PolandTransactionAccountMapperFactory = this

    @JvmStatic
    fun create() = PolandTransactionAccountMapper()
}
