/*
 * Builds ContextualisedSearchStore instances for Dagger from providers of the settings store and
 * the cache store. get() resolves both providers and delegates to newInstance; create only wraps
 * the providers in a new factory.
 */
package app.search.global

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.cache2.CacheStore
import app.config.SettingsStore

class ContextualisedSearchStoreFactory  (
private val staticAppConfigProvider: a_2<SettingsStore>,
private val dataRepositoryProvider: a_2<CacheStore>
        ) :  e_2<ContextualisedSearchStore> {
            /**
             * Calls each provider on every get(), so each call returns a new store built from
             * whatever the providers yield at that moment.
             */
            override fun get(): ContextualisedSearchStore {
                return newInstance(staticAppConfigProvider.get(),dataRepositoryProvider.get())
            }

            companion object {
                @JvmStatic
                @MethodMarker
                    fun create(staticAppConfig: a_2<SettingsStore>,dataRepository: a_2<CacheStore>): ContextualisedSearchStoreFactory
                    {
                        return ContextualisedSearchStoreFactory(staticAppConfig,dataRepository)
                    }
                    @MethodMarker
                    fun newInstance(staticAppConfig: SettingsStore,dataRepository: CacheStore) :ContextualisedSearchStore  {
                        return ContextualisedSearchStore(staticAppConfig,dataRepository)
                    }
            }
        }
