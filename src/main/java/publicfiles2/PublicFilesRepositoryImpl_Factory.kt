/*
 * Dagger Factory for PublicFilesRepositoryImpl, holding a single provider for the local data
 * source.
 */
package publicfiles2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

class PublicFilesRepositoryImpl_Factory(
        private val localDataSourceProvider: Provider<PublicFilesLocalDataSource>
) : Factory<PublicFilesRepositoryImpl> {


  /**
   * Resolves the provider and builds a new repository on every call.
   */
  override fun `get`(): PublicFilesRepositoryImpl = newInstance(localDataSourceProvider.`get`())
  public companion object {
        // Stores the provider only; nothing is resolved until get, and newInstance is reached from
        // Java through Companion.
        @JvmStatic
    @MethodMarker
    fun create(publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>):
        PublicFilesRepositoryImpl_Factory = PublicFilesRepositoryImpl_Factory(publicFilesLocalDataSource)

    @MethodMarker
    fun newInstance(localDataSource: PublicFilesLocalDataSource):
        PublicFilesRepositoryImpl = PublicFilesRepositoryImpl(localDataSource)
  }
}
