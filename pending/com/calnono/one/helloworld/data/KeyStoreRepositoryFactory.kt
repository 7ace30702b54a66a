/*
 * Dagger-style factory for KeyStoreRepository. create only wraps the provider. Each get call pulls
 * a data source from that provider and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.calnono.one.helloworld.data

import datasource.HelloWorldDataSource
import javax.inject.Provider
import dagger.internal.Factory

class KeyStoreRepositoryFactory(
  private val helloWorldDataSource: Provider<HelloWorldDataSource>
) : Factory<KeyStoreRepository> {
  override fun get(): KeyStoreRepository = newInstance(helloWorldDataSource.get())

  companion object {
    @JvmStatic
    fun create(helloWorldDataSource: Provider<HelloWorldDataSource>): KeyStoreRepositoryFactory =
      KeyStoreRepositoryFactory(helloWorldDataSource)

    @JvmStatic
    fun newInstance(helloWorldDataSource: HelloWorldDataSource): KeyStoreRepository =
      KeyStoreRepository(helloWorldDataSource)
  }
}
