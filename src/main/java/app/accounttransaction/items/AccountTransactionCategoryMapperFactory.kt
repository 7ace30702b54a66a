/*
 * Singleton Dagger factory for the mapper implementation; the no-argument constructor needs no
 * dependencies.
 */
package app.accounttransaction.items

import annotations.MethodMarker
import dagger.internal.Factory

object AccountTransactionCategoryMapperFactory :
    Factory<AccountTransactionCategoryMapper.AccountTransactionCategoryMapperImpl> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): AccountTransactionCategoryMapperFactory {
        // Returns the object itself, since the factory holds no state.
        return this
    }

    @JvmStatic
    @MethodMarker
    fun newInstance(): AccountTransactionCategoryMapper.AccountTransactionCategoryMapperImpl =
        AccountTransactionCategoryMapper.AccountTransactionCategoryMapperImpl()

    /**
     * Creates a new implementation on every call by delegating to newInstance.
     */
    override fun get(): AccountTransactionCategoryMapper.AccountTransactionCategoryMapperImpl {
        return newInstance()
    }

}
