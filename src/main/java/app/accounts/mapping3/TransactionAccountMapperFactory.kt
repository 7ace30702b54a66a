/*
 * Dagger factory object where create returns the object itself, while get and newInstance each
 * construct a new TransactionAccountMapper, so no instance is shared between callers.
 */
package app.accounts.mapping3

import annotations.MethodMarker
import dagger.internal.Factory

object TransactionAccountMapperFactory : Factory<TransactionAccountMapper> {
    @MethodMarker
    @JvmStatic
    fun create(): TransactionAccountMapperFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): TransactionAccountMapper = TransactionAccountMapper()

    override fun get(): TransactionAccountMapper = newInstance()
}
