/*
 * Dagger-style factory for DataRepositoryCache. Each get call pulls a CacheStore from the provider
 * and builds a new instance through newInstance.
 */
package com.calnono.one.helloworld.data

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

internal class DataRepositoryCacheFactory(
  private val dataRepository: Provider<CacheStore>
) : Factory<DataRepositoryCache> {
  override fun get(): DataRepositoryCache = newInstance(dataRepository.get())

  companion object {
    @JvmStatic
    fun create(dataRepository: Provider<CacheStore>): DataRepositoryCacheFactory =
      DataRepositoryCacheFactory(dataRepository)

    @JvmStatic
    fun newInstance(dataRepository: CacheStore): DataRepositoryCache =
      DataRepositoryCache(dataRepository)
  }
}
