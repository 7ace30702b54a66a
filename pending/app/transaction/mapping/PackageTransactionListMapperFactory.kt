/*
 * Dagger factory that creates a new PackageTransactionListMapper on each get call. It reads the
 * LocalizedStrings instance from its provider at call time, not when the factory is built.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class PackageTransactionListMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<PackageTransactionListMapper> {
    override fun get(): PackageTransactionListMapper {
        return newMapper(stringLoader.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>): PackageTransactionListMapperFactory {
            return PackageTransactionListMapperFactory(stringLoader)
        }
        /**
         * get also uses this construction path, which takes an already resolved loader instead of
         * a provider.
         */
        @MethodMarker
        fun newMapper(stringLoader: LocalizedStrings): PackageTransactionListMapper {
            return PackageTransactionListMapper(stringLoader)
        }
    }
}
