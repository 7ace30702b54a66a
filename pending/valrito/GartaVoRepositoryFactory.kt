/*
 * Builds GartaVoRepository instances for the dependency graph. get resolves the cache store, the
 * signing key manager and the time manager from their providers and passes them to newInstance,
 * which calls the constructor directly.
 */
package valrito

import app.devicesecurity.SigningKeyManager
import com.calnono.one.domain.common.manager.datetime.TimeManager

class GartaVoRepositoryFactory(
  private val dataRepository: injection.config.Provider<app.cache2.CacheStore>,
  private val certificateUtils: injection.config.Provider<SigningKeyManager>,
  private val timeManager: injection.config.Provider<TimeManager>,
) : factory.Factory<valrito.GartaVoRepository> {
  /**
   * Each call resolves the providers again and constructs a new repository.
   */
  override fun `get`(): valrito.GartaVoRepository =
      newInstance(dataRepository.get(), certificateUtils.get(),
      timeManager.get())

  public companion object {
    @JvmStatic
    @annotations.MethodMarker
    public fun create(
      dataRepository: injection.config.Provider<app.cache2.CacheStore>,
      certificateUtils: injection.config.Provider<SigningKeyManager>,
      timeManager: injection.config.Provider<TimeManager>,
    ): GartaVoRepositoryFactory =
        GartaVoRepositoryFactory(dataRepository, certificateUtils,
        timeManager)

    // Arguments are positional and must stay in the order of GartaVoRepository's constructor.
    @JvmStatic
    @annotations.MethodMarker
    public fun newInstance(
      dataRepository: app.cache2.CacheStore,
      certificateUtils: SigningKeyManager,
      timeManager: TimeManager,
    ): GartaVoRepository = GartaVoRepository(dataRepository, certificateUtils, timeManager)
  }
}
