/*
 * Builds LoginStateRepositoryImpl for dependency injection, taking its LoginStateDataSource either
 * from a Provider or directly.
 */
package loginstate

import dagger.internal.Factory
import javax.inject.Provider

class LoginStateRepositoryFactory(private val loginStateDataSourceProvider: Provider<LoginStateDataSource>): Factory<LoginStateRepositoryImpl> {
  override fun get(): LoginStateRepositoryImpl = provide(loginStateDataSourceProvider.get())

  companion object {
    @JvmStatic
    fun create(loginStateDataSource: Provider<LoginStateDataSource>): LoginStateRepositoryFactory =
        LoginStateRepositoryFactory(loginStateDataSource)

    @JvmStatic
    fun provide(loginStateDataSource: LoginStateDataSource): LoginStateRepositoryImpl =
        LoginStateRepositoryImpl(loginStateDataSource)
  }
}
