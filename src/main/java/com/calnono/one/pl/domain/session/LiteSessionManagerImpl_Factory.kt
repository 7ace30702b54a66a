/*
 * Dagger factory that builds the session manager from five providers. get resolves every provider
 * at call time and passes the values to newInstance, so each call yields a new manager. create
 * only stores the providers. newInstance is the direct constructor call for code whose
 * dependencies are already resolved.
 */
package com.calnono.one.pl.domain.session

import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import dagger.internal.Factory

public class LiteSessionManagerImpl_Factory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val polandSystemClock: Provider<ElapsedClock>,
  private val liteSessionTimeConfig: Provider<SessionTimeConfig>,
  private val logoutUseCase: Provider<LogoutUseCase>,
  private val liteLogoutMessageManager: Provider<LiteLogoutMessageManager>,
) : Factory<LiteSessionManagerImpl> {
  /**
   * Provider values are fetched in constructor parameter order, and this argument order must match
   * both newInstance and the LiteSessionManagerImpl constructor.
   */
  override fun `get`(): LiteSessionManagerImpl = newInstance(dispatcherProvider.get(),
      polandSystemClock.get(), liteSessionTimeConfig.get(), logoutUseCase.get(), liteLogoutMessageManager.get())

  public companion object {
    @JvmStatic
    public fun create(
      dispatcherProvider: Provider<DispatcherProvider>,
      polandSystemClock: Provider<ElapsedClock>,
      liteSessionTimeConfig: Provider<SessionTimeConfig>,
      logoutUseCase: Provider<LogoutUseCase>,
      liteLogoutMessageManager: Provider<LiteLogoutMessageManager>,
    ): LiteSessionManagerImpl_Factory = LiteSessionManagerImpl_Factory(dispatcherProvider, polandSystemClock, liteSessionTimeConfig, logoutUseCase, liteLogoutMessageManager)

    // No provider lookup happens here; the arguments go straight to the constructor.
    @JvmStatic
    public fun newInstance(
      dispatcherProvider: DispatcherProvider,
      polandSystemClock: ElapsedClock,
      liteSessionTimeConfig: SessionTimeConfig,
      logoutUseCase: LogoutUseCase,
      liteLogoutMessageManager: LiteLogoutMessageManager,
    ): LiteSessionManagerImpl = LiteSessionManagerImpl(dispatcherProvider, polandSystemClock, liteSessionTimeConfig, logoutUseCase, liteLogoutMessageManager)
  }
}
