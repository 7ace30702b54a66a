/*
 * Provides AccountSummaryMapper through Dagger's Factory interface. create builds a new mapper on
 * each call, and a single shared factory is exposed through instance and getInstance.
 */
package app.accounts2.mapper

import annotations.MethodMarker
import dagger.internal.Factory

class AccountSummaryMapperFactory private constructor() : Factory<AccountSummaryMapper> {

    /**
     * Each call returns a new mapper; none is cached.
     */
    override fun get(): AccountSummaryMapper = create()

    companion object {
        @JvmField
        val instance = AccountSummaryMapperFactory()

        @MethodMarker
        @JvmStatic
        fun getInstance(): AccountSummaryMapperFactory {
            return instance
        }

        @MethodMarker
        @JvmStatic
        fun create(): AccountSummaryMapper = AccountSummaryMapper()
    }
}
