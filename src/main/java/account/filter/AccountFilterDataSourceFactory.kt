/*
 * Dagger factory for AccountFilterDataSource: create only wraps the Provider, while get asks the
 * Provider for a CacheStore on every call and hands it to newInstance, which builds a new data
 * source each time.
 */
package account.filter

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class AccountFilterDataSourceFactory(private val dataRepository: Provider<CacheStore>) : Factory<AccountFilterDataSource> {
	override fun get(): AccountFilterDataSource {
		return AccountFilterDataSourceFactory.newInstance(this.dataRepository.get())
	}

	companion object {
		@MethodMarker
		fun create(dataRepository: Provider<CacheStore>): AccountFilterDataSourceFactory {
			return AccountFilterDataSourceFactory(dataRepository)
		}

		@MethodMarker
		fun newInstance(dataRepository: CacheStore): AccountFilterDataSource {
			return AccountFilterDataSource(dataRepository)
		}
	}
}
