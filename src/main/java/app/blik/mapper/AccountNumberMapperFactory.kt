/*
 * Dagger factory for AccountNumberMapper: one shared factory object is exposed through instance
 * and factory(), while get() and create() each build a new mapper.
 */
package app.blik.mapper

import dagger.internal.Factory

class AccountNumberMapperFactory private constructor() : Factory<AccountNumberMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = AccountNumberMapperFactory()

        @JvmStatic
        fun factory(): AccountNumberMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): AccountNumberMapper {
            return AccountNumberMapper()
        }
    }
}
