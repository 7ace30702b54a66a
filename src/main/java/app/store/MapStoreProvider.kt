/*
 * Dagger factory in which each get() builds a new MapStore; create() returns this object.
 */
package app.store

import dagger.internal.Factory

public object MapStoreProvider : Factory<MapStore> {
  override fun get(): MapStore = createStore()

  @JvmStatic
  public fun create(): MapStoreProvider = MapStoreProvider

  @JvmStatic
  public fun createStore(): MapStore = MapStore()
}
