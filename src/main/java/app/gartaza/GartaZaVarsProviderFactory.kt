/*
 * Builds GartaZaVarsProvider instances for dependency injection from five providers. create stores
 * them, and each get() resolves all five and forwards the values through newInstance to the
 * constructor.
 */
package app.gartaza

import app.config3.DeviceInfo
import app.poland.session.PolandSessionState
import app.usersession.PersistedUserDataSource
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Two fields share the type Provider<TimeManager>, so only their position separates the local
 * manager from the UTC one. If they were swapped, the code would still compile, but TODAY would be
 * formatted with the UTC manager and TODAY_UTC with the local one.
 */
class GartaZaVarsProviderFactory(
  private val deviceInfoManager: Provider<DeviceInfo>,
  private val persistedUserDataSource: Provider<PersistedUserDataSource>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val timeManager: Provider<TimeManager>,
  private val utcTimeManager: Provider<TimeManager>
) : Factory<GartaZaVarsProvider> {
  /**
   * The providers are resolved in field order and nothing is cached, so every call returns a new
   * GartaZaVarsProvider.
   */
  override fun `get`(): GartaZaVarsProvider = newInstance(
      deviceInfoManager.get(),
      persistedUserDataSource.get(),
      sessionLocalDataSource.get(),
      timeManager.get(),
      utcTimeManager.get()
      )

  companion object {
    // This only stores the providers; none is resolved until get() runs.
    @JvmStatic
    fun create(
      deviceInfoManager: Provider<DeviceInfo>,
      persistedUserDataSource: Provider<PersistedUserDataSource>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      timeManager: Provider<TimeManager>,
      utcTimeManager: Provider<TimeManager>
    ): GartaZaVarsProviderFactory = GartaZaVarsProviderFactory(deviceInfoManager, persistedUserDataSource, sessionLocalDataSource, timeManager, utcTimeManager)

    // The argument order must match the GartaZaVarsProvider constructor, with the local time
    // manager before the UTC one.
    @JvmStatic
    fun newInstance(
      deviceInfoManager: DeviceInfo,
      persistedUserDataSource: PersistedUserDataSource,
      sessionLocalDataSource: PolandSessionState,
      timeManager: TimeManager,
      utcTimeManager: TimeManager
    ): GartaZaVarsProvider = GartaZaVarsProvider(deviceInfoManager, persistedUserDataSource, sessionLocalDataSource, timeManager, utcTimeManager)
  }
}
