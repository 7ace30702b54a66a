/*
 * Dagger factory for GartaVoParamsGenerator. It keeps one Provider per constructor argument. Each
 * get reads all six providers in constructor order and passes the values to newInstance, which
 * calls the constructor directly. GartaVoParamsGenerator keeps its cached signature in instance
 * fields, so each instance built here starts with no cached signature.
 */
package gartavo

import annotations.MethodMarker
import certificate.EncryptionKeyProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.trusteddevice.crypto.Signer
import currency.format.CurrencyLocaleInfo
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import valrito.GartaVoProvider

internal class GartaVoParamsGenerator_Factory(
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val gartaVoProvider: Provider<GartaVoProvider>,
  private val deviceParamsEncryptor: Provider<Signer>,
  private val timeManagerConfig: Provider<CurrencyLocaleInfo>,
  private val timeManager: Provider<TimeManager>,
  private val encryptionKeyProvider: Provider<EncryptionKeyProvider>
) : Factory<GartaVoParamsGenerator> {
  /**
   * Builds a new generator on every call; any reuse across calls depends on the scoping applied
   * around this factory.
   */
  public override fun `get`(): GartaVoParamsGenerator = newInstance(
      sessionLocalDataSource.`get`(), gartaVoProvider.`get`(),
      deviceParamsEncryptor.`get`(), timeManagerConfig.`get`(),
      timeManager.`get`(), encryptionKeyProvider.`get`())

  public companion object {
    // Only stores the providers; none of them is read until get runs.
    @JvmStatic
    @MethodMarker
    public fun create(sessionLocalDataSource: Provider<PolandSessionState>,
        gartaVoProvider: Provider<GartaVoProvider>,
        deviceParamsEncryptor: Provider<Signer>,
        timeManagerConfig: Provider<CurrencyLocaleInfo>,
        timeManager: Provider<TimeManager>, encryptionKeyProvider:
        Provider<EncryptionKeyProvider>): GartaVoParamsGenerator_Factory =
        GartaVoParamsGenerator_Factory(sessionLocalDataSource, gartaVoProvider,
        deviceParamsEncryptor, timeManagerConfig, timeManager,
        encryptionKeyProvider)

    // Builds a generator from ready values without going through providers, for callers that
    // already hold the dependencies.
    @JvmStatic
    @MethodMarker
    public fun newInstance(sessionLocalDataSource: PolandSessionState,
        gartaVoProvider: GartaVoProvider, deviceParamsEncryptor: Signer,
        timeManagerConfig: CurrencyLocaleInfo, timeManager: TimeManager,
        encryptionKeyProvider: EncryptionKeyProvider): GartaVoParamsGenerator =
        GartaVoParamsGenerator(sessionLocalDataSource, gartaVoProvider,
        deviceParamsEncryptor, timeManagerConfig, timeManager, encryptionKeyProvider)
  }
}
