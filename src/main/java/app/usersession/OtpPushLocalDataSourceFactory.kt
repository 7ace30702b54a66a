/*
 * Dagger factory for OtpPushLocalDataSource. get resolves the CacheStore provider on each call and
 * passes the store to newInstance, which calls the constructor directly. create only wraps the
 * provider and resolves nothing.
 */
package app.usersession

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

public class OtpPushLocalDataSourceFactory public constructor(
  private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<OtpPushLocalDataSource> {
  override fun `get`(): OtpPushLocalDataSource = newInstance(dataRepositoryProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(dataRepositoryProvider: Provider<CacheStore>): OtpPushLocalDataSourceFactory =
        OtpPushLocalDataSourceFactory(dataRepositoryProvider)

    @JvmStatic
    @MethodMarker
    public fun newInstance(dataRepository: CacheStore): OtpPushLocalDataSource =
        OtpPushLocalDataSource(dataRepository)
  }
}
