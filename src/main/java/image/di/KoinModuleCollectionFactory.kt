/*
 * Creates KoinModuleCollection for Dagger. create stores the set provider, and get reads the set
 * afresh on each call and passes it to newInstance, which calls the constructor.
 */
package image.di

import dagger.internal.Factory
import javax.inject.Provider

class KoinModuleCollectionFactory(
  private val koinModules: Provider<Set<KoinModuleProvider>>
) : Factory<KoinModuleCollection> {
  override fun get(): KoinModuleCollection = newInstance(koinModules.get())

  companion object {
    @JvmStatic
    fun create(koinModules: Provider<Set<KoinModuleProvider>>): KoinModuleCollectionFactory =
        KoinModuleCollectionFactory(koinModules)

    @JvmStatic
    fun newInstance(koinModules: Set<KoinModuleProvider>): KoinModuleCollection = KoinModuleCollection(koinModules)
  }
}
