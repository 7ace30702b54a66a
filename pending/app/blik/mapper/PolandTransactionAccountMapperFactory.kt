package app.blik.mapper

import aW.e_2

/**
 * Stateless mapper; get() and create() return a new instance each call.
 */
object PolandTransactionAccountMapperFactory: e_2<PolandTransactionAccountMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): PolandTransactionAccountMapperFactory = this

    @JvmStatic
    fun create() = PolandTransactionAccountMapper()
}
