/*
 * Dagger factory for PolandOapLocalDataSource: get resolves the CacheStore provider and passes it
 * to newInstance, which calls the constructor; create only wraps the provider.
 */
package oap

class PolandOapLocalDataSourceFactory(
  private val dataRepository: javax.inject.Provider<app.cache2.CacheStore>,
) : dagger.internal.Factory<oap.PolandOapLocalDataSource> {
  /**
   * Each call constructs a new data source from the CacheStore the provider returns.
   */
  override fun `get`(): oap.PolandOapLocalDataSource =
      newInstance(dataRepository.get())

  public companion object {
    @JvmStatic
    @annotations.MethodMarker
    public fun create(dataRepository: javax.inject.Provider<app.cache2.CacheStore>):
        PolandOapLocalDataSourceFactory = PolandOapLocalDataSourceFactory(dataRepository)

    @JvmStatic
    @annotations.MethodMarker
    public fun newInstance(dataRepository: app.cache2.CacheStore): PolandOapLocalDataSource =
        PolandOapLocalDataSource(dataRepository)
  }
}
