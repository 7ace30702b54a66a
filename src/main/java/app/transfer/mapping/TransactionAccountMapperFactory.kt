/*
 * Supplies TransactionAccountMapper instances, which need no dependencies.
 */
package app.transfer.mapping

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * The private constructor leaves instance as the only factory.
 */
class TransactionAccountMapperFactory private constructor() : Factory<TransactionAccountMapper> {

    override fun get(): TransactionAccountMapper = newMapper()

    companion object {

        @JvmStatic
        @get:MethodMarker
        val instance = TransactionAccountMapperFactory()

        // Returns a new mapper on every call.
        @JvmStatic
        @MethodMarker
        fun newMapper() = TransactionAccountMapper()
    }
}
