/*
 * Dagger factory that builds a new PackageTransactionsMapper on every get call. It resolves the
 * PackageTransactionListMapper from its provider each time, so whether that dependency is shared
 * depends on how the provider is bound.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

class PackageTransactionsMapperFactory(
    private val mapperProvider: Provider<PackageTransactionListMapper>
) : Factory<PackageTransactionsMapper> {
    override fun get(): PackageTransactionsMapper {
        return newMapper(mapperProvider.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(mapperProvider: Provider<PackageTransactionListMapper>): PackageTransactionsMapperFactory {
            return PackageTransactionsMapperFactory(mapperProvider)
        }
        /**
         * get also goes through this construction path. The returned mapper is bound to whatever
         * list mapper instance is passed in.
         */
        @MethodMarker
        fun newMapper(packageTransactionsListMapper: PackageTransactionListMapper): PackageTransactionsMapper {
            return PackageTransactionsMapper(packageTransactionsListMapper)
        }
    }
}
