/*
 * Dagger factory for EwalletNoPinMapper: a single shared factory, reached through instance or
 * factory(), creates a new mapper on every get() or create() call.
 */
package app.blik.mapper

import dagger.internal.Factory

class EwalletNoPinMapperFactory private constructor() : Factory<EwalletNoPinMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = EwalletNoPinMapperFactory()

        @JvmStatic
        fun factory(): EwalletNoPinMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): EwalletNoPinMapper {
            return EwalletNoPinMapper()
        }
    }
}
