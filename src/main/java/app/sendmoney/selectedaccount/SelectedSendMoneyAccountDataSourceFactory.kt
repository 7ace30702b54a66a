/*
 * A Dagger factory that builds SelectedSendMoneyAccountDataSource instances. On each call, get
 * resolves the CacheStore provider and passes the result to newInstance, so every call builds a
 * new data source. create only wraps a provider in a factory. newInstance holds the single
 * constructor call, so get and direct callers build the same kind of object.
 */
package app.sendmoney.selectedaccount

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedSendMoneyAccountDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
) : Factory<SelectedSendMoneyAccountDataSource> {

    override fun get(): SelectedSendMoneyAccountDataSource {
        return newInstance(
            dataRepository = dataRepository.get(),
        )
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
        ): SelectedSendMoneyAccountDataSourceFactory {
            return SelectedSendMoneyAccountDataSourceFactory(
                dataRepository = dataRepository,
            )
        }

        @MethodMarker
        fun newInstance(dataRepository: CacheStore): SelectedSendMoneyAccountDataSource = SelectedSendMoneyAccountDataSource(dataRepository = dataRepository)
    }
}
