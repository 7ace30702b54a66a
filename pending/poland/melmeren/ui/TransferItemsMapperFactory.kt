/*
 * Builds TransferItemsMapper instances in Dagger Factory form. get reads an AccountDecorator from
 * the provider on each call and passes it to newInstance, so every get yields a new mapper. create
 * only wraps a provider, and both helpers are JvmStatic so Java can call them as static methods.
 */
package poland.melmeren.ui

import dagger.internal.Factory
import javax.inject.Provider

import app.accounts.decorator.AccountDecorator

internal class TransferItemsMapperFactory(private val accountDecorator: Provider<AccountDecorator>) :
    Factory<TransferItemsMapper> {

    override fun get(): TransferItemsMapper {
        return newInstance(accountDecorator.get())
    }

    companion object {
        @JvmStatic
        fun create(accountDecorator: Provider<AccountDecorator>): TransferItemsMapperFactory =
            TransferItemsMapperFactory(accountDecorator)

        @JvmStatic
        fun newInstance(accountDecorator: AccountDecorator): TransferItemsMapper =
            TransferItemsMapper(accountDecorator)
    }
}
