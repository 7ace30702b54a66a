/*
 * Dagger factory for AccountsTransferErrorMapper. With no dependencies it is a single shared
 * object, and each get() builds a new mapper.
 */
package app.accounts.error

import dagger.internal.Factory

object AccountsTransferErrorMapperFactory : Factory<AccountsTransferErrorMapper> {
    override fun get(): AccountsTransferErrorMapper {
        return provideAccountsTransferErrorMapper()
    }

    @JvmStatic
    fun create(): AccountsTransferErrorMapperFactory {
        return this
    }

    @JvmStatic
    fun provideAccountsTransferErrorMapper(): AccountsTransferErrorMapper {
        return AccountsTransferErrorMapper()
    }
}
