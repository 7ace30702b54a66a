/*
 * Dagger factory for SessionStorageRepositoryImpl. create only wraps the
 * HweSessionStorageDataSource provider. Each get() asks that provider for a data source and passes
 * it to newInstance, which calls the internal constructor.
 */
package app.jallarel

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class SessionStorageRepositoryImplFactory(
  private val hweSessionStorageDataSource: Provider<HweSessionStorageDataSource>
) : Factory<SessionStorageRepositoryImpl> {
  public override fun get(): SessionStorageRepositoryImpl =
      newInstance(hweSessionStorageDataSource.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(hweSessionStorageDataSource: Provider<HweSessionStorageDataSource>) =
        SessionStorageRepositoryImplFactory(hweSessionStorageDataSource)

    @MethodMarker
    @JvmStatic
    public fun newInstance(hweSessionStorageDataSource: HweSessionStorageDataSource) =
        SessionStorageRepositoryImpl(hweSessionStorageDataSource)
  }
}
