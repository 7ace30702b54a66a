/*
 * Builds SessionManager instances for Dagger from seven providers. The factory keeps only the
 * providers; each get() call asks every provider for a value and passes the results in constructor
 * order to newInstance. Whether those values are shared or fresh depends on how each provider was
 * bound, not on this class. create is a static constructor for component code, and newInstance
 * calls the SessionManager constructor directly with no providers involved.
 */
package com.calnono.one.sessionmanager.ui

import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import app.timing.TimeRange
import javax.inject.Provider
import dagger.internal.Factory
import app.lifecycle.BackgroundStateManager
import app.menu.sections.CoroutineScopeProvider
public class SessionManagerFactory public constructor(
    private val checkSessionUseCase: Provider<CheckSessionUseCase>,
    private val renewSessionUseCase: Provider<RenewSessionUseCase>,
    private val logoutUseCase: Provider<LogoutUseCase>,
    private val appScope: Provider<CoroutineScopeProvider>,
    private val buildTypeModel: Provider<BuildTypeModel>,
    private val backgroundStateManager: Provider<BackgroundStateManager>,
    private val sessionConfig: Provider<TimeRange>,
) : Factory<SessionManager> {
  /**
   * Each call resolves all seven providers and builds a new SessionManager; no instance is cached
   * here.
   */
  public override fun `get`(): SessionManager = newInstance(checkSessionUseCase.get(),
      renewSessionUseCase.get(), logoutUseCase.get(), appScope.get(), buildTypeModel.get(),
      backgroundStateManager.get(), sessionConfig.get())

  /**
   * create only stores the providers; none is resolved until get() runs.
   */
  public companion object {
    @JvmStatic
    public fun create(
      checkSessionUseCase: Provider<CheckSessionUseCase>,
      renewSessionUseCase: Provider<RenewSessionUseCase>,
      logoutUseCase: Provider<LogoutUseCase>,
      appScope: Provider<CoroutineScopeProvider>,
      buildTypeModel: Provider<BuildTypeModel>,
      backgroundStateManager: Provider<BackgroundStateManager>,
      sessionConfig: Provider<TimeRange>,
    ): SessionManagerFactory = SessionManagerFactory(checkSessionUseCase, renewSessionUseCase,
        logoutUseCase, appScope, buildTypeModel, backgroundStateManager, sessionConfig)

    // Takes already-resolved values, so callers that hold the dependencies can build a
    // SessionManager without wrapping them in providers.
    @JvmStatic
    public fun newInstance(
      checkSessionUseCase: CheckSessionUseCase,
      renewSessionUseCase: RenewSessionUseCase,
      logoutUseCase: LogoutUseCase,
      appScope: CoroutineScopeProvider,
      buildTypeModel: BuildTypeModel,
      backgroundStateManager: BackgroundStateManager,
      sessionConfig: TimeRange,
    ): SessionManager = SessionManager(checkSessionUseCase, renewSessionUseCase, logoutUseCase,
        appScope, buildTypeModel, backgroundStateManager, sessionConfig)
  }
}
