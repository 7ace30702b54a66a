/*
 * Builds UserDisplayNameProvider for the Dagger graph from four Providers. create only stores
 * them. Each get() resolves every Provider at that moment and passes the results through
 * newUserDisplayNameProvider, which calls the constructor in the same parameter order.
 */
package app.userinfo

import annotations.MethodMarker
import app.customer.context.CustomerContextProvider
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import app.usersession.PersistedUserDataSource
import dagger.internal.Factory
import javax.inject.Provider

class UserDisplayNameProviderFactory(
  private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
  private val persistedUserDataSourceProvider: Provider<PersistedUserDataSource>,
  private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
  private val customerRepositoryProvider: Provider<CustomerContextProvider>
) : Factory<UserDisplayNameProvider> {
  override fun `get`(): UserDisplayNameProvider = newUserDisplayNameProvider(
      userPrefsLocalDataSourceProvider.`get`(),
      persistedUserDataSourceProvider.`get`(),
      sessionLocalDataSourceProvider.`get`(),
      customerRepositoryProvider.`get`()
  )

  companion object {
    // @JvmStatic makes create callable from Java on the class itself; newUserDisplayNameProvider
    // is reached only through Companion there.
    @JvmStatic
    @MethodMarker
    fun create(
      userPrefsLocalDataSource: Provider<UserSessionStore>,
      persistedUserDataSource: Provider<PersistedUserDataSource>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      customerRepository: Provider<CustomerContextProvider>
    ): UserDisplayNameProviderFactory = UserDisplayNameProviderFactory(userPrefsLocalDataSource,
        persistedUserDataSource, sessionLocalDataSource, customerRepository)

    // The four parameter types are all distinct, so putting the arguments in the wrong order is a
    // compile error, not a silent miswiring.
    @MethodMarker
    fun newUserDisplayNameProvider(
      userPrefsLocalDataSource: UserSessionStore,
      persistedUserDataSource: PersistedUserDataSource,
      sessionLocalDataSource: PolandSessionState,
      customerRepository: CustomerContextProvider
    ): UserDisplayNameProvider = UserDisplayNameProvider(userPrefsLocalDataSource,
        persistedUserDataSource, sessionLocalDataSource, customerRepository)
  }
}
