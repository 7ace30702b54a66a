package user.data

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

public class UserRepositoryImplFactory(
  private val userIdDataSourceProvider: Provider<UserIdDataSource>,
  private val userDataSourceProvider: Provider<UserDataSource>,
) : Factory<UserRepositoryImpl> {
  /**
   * Both providers are queried on each call, so every get builds a new repository with freshly
   * provided sources.
   */
  override fun `get`(): UserRepositoryImpl =
      createRepository(userIdDataSourceProvider.`get`(), userDataSourceProvider.`get`())

  /**
   * createFactory wraps the two providers for Dagger. createRepository builds a repository
   * directly from instances you already have, skipping the providers.
   */
  public companion object {
    @JvmStatic
    @MethodMarker
    public fun createFactory(userIdDataSourceProvider: Provider<UserIdDataSource>,
        userDataSourceProvider: Provider<UserDataSource>): UserRepositoryImplFactory =
        UserRepositoryImplFactory(userIdDataSourceProvider, userDataSourceProvider)

    @MethodMarker
    public fun createRepository(userIdDataSource: UserIdDataSource,
        userDataSource: UserDataSource): UserRepositoryImpl =
        UserRepositoryImpl(userIdDataSource, userDataSource)
  }
}
