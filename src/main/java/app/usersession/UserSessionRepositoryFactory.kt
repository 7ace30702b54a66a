/*
 * Dagger factory that builds a UserSessionRepositoryImpl from four Providers: user session store,
 * OTP push data source, session state and persisted-user slot. create stores the providers without
 * resolving them. get resolves each one and passes the results to newInstance, which calls the
 * constructor directly. No instance is kept here, so each get call returns a new repository.
 */
package app.usersession

import annotations.MethodMarker
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import javax.inject.Provider
import dagger.internal.Factory

public class UserSessionRepositoryFactory public constructor(
  private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
  private val otpPushLocalDataSourceProvider: Provider<OtpPushLocalDataSource>,
  private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
  private val persistedUserDataSourceProvider: Provider<PersistedUserDataSource>,
) : Factory<UserSessionRepositoryImpl> {
  /**
   * Each provider is resolved on every get call, in the same order the constructor expects its
   * arguments.
   */
  override fun `get`(): UserSessionRepositoryImpl = newInstance(userPrefsLocalDataSourceProvider.`get`(),
      otpPushLocalDataSourceProvider.`get`(), sessionLocalDataSourceProvider.`get`(),
      persistedUserDataSourceProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
        otpPushLocalDataSourceProvider: Provider<OtpPushLocalDataSource>,
        sessionLocalDataSourceProvider: Provider<PolandSessionState>,
        persistedUserDataSourceProvider: Provider<PersistedUserDataSource>):
        UserSessionRepositoryFactory = UserSessionRepositoryFactory(userPrefsLocalDataSourceProvider,
        otpPushLocalDataSourceProvider, sessionLocalDataSourceProvider,
        persistedUserDataSourceProvider)

    // Arguments are passed positionally; reordering the parameters of UserSessionRepositoryImpl
    // requires reordering them here as well.
    @JvmStatic
    @MethodMarker
    public fun newInstance(userPrefsLocalDataSource: UserSessionStore,
        otpPushLocalDataSource: OtpPushLocalDataSource,
        sessionLocalDataSource: PolandSessionState,
        persistedUserDataSource: PersistedUserDataSource): UserSessionRepositoryImpl =
        UserSessionRepositoryImpl(userPrefsLocalDataSource, otpPushLocalDataSource,
        sessionLocalDataSource, persistedUserDataSource)
  }
}
