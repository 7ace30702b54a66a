/*
 * Dagger factory that builds LastAccessRepository: create wraps the data-source Provider, and get
 * resolves it and hands the result to newInstance, which calls the constructor.
 */
package app.lastaccess

import annotations.MethodMarker
import dagger.internal.Factory
import personalareasecurity.PersonalAreaSecurityRemoteDataSource
import javax.inject.Provider

public class LastAccessRepositoryProvider(
  private val personalAreaSecurityRemoteDataSource:
      Provider<PersonalAreaSecurityRemoteDataSource>,
) : Factory<LastAccessRepository> {
  /**
   * Builds a new repository on every call; nothing here caches the instance, whatever scope the
   * class itself declares.
   */
  public override fun `get`(): LastAccessRepository =
      newInstance(personalAreaSecurityRemoteDataSource.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(personalAreaSecurityRemoteDataSource:
        Provider<PersonalAreaSecurityRemoteDataSource>): LastAccessRepositoryProvider =
        LastAccessRepositoryProvider(personalAreaSecurityRemoteDataSource)

    @JvmStatic
    @MethodMarker
    public fun newInstance(personalAreaSecurityRemoteDataSource: PersonalAreaSecurityRemoteDataSource):
        LastAccessRepository =
        LastAccessRepository(personalAreaSecurityRemoteDataSource)
  }
}
