/*
 * Dagger factory for CardTransactionDateProviderImpl as a singleton object. Both get() and the
 * static create() build a new instance on every call, and getInstance() returns the object itself.
 */
package app.card.transaction

import dagger.internal.Factory

object CardTransactionDateProviderFactory :
    Factory<CardTransactionDateProvider.CardTransactionDateProviderImpl> {

    @JvmStatic
    fun create(): CardTransactionDateProvider.CardTransactionDateProviderImpl {
        return CardTransactionDateProvider.CardTransactionDateProviderImpl()
    }

    @JvmStatic
    fun getInstance(): CardTransactionDateProviderFactory {
        return this
    }

    override fun get(): CardTransactionDateProvider.CardTransactionDateProviderImpl {
        return create()
    }
}
