/*
 * Dagger factory that builds a new BasketTransactionsMapper on every get call. It fetches the
 * TransactionListMapper from the provider at that moment, not when the factory is constructed.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

class BasketTransactionsMapperFactory(
    private val mapperProvider: Provider<TransactionListMapper>
) : Factory<BasketTransactionsMapper> {
    override fun get(): BasketTransactionsMapper {
        return newMapper(mapperProvider.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(mapperProvider: Provider<TransactionListMapper>): BasketTransactionsMapperFactory {
            return BasketTransactionsMapperFactory(mapperProvider)
        }
        /**
         * get also goes through this function, so both routes construct the mapper the same way
         * from an already resolved TransactionListMapper.
         */
        @MethodMarker
        fun newMapper(mapper: TransactionListMapper): BasketTransactionsMapper {
            return BasketTransactionsMapper(mapper)
        }
    }
}
