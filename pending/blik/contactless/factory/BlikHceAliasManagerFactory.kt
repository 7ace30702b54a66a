/*
 * Dagger factory for BlikHceAliasManager that holds one Provider for each constructor dependency.
 * Each get() call resolves all eight providers again and builds a new manager through newInstance.
 * Keeping a single manager, and with it its registeredAlias, therefore depends on how callers use
 * this factory. create only wraps the providers and resolves nothing until get() runs.
 */
package blik.contactless.factory

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.notification.token.NotificationTokenProvider
import app.oap.ObbeLioRepository
import blik.contactless.BlikHceAliasTranslator
import blik.contactless2.BlikContactlessManager
import app.blik.contactless4.BlikContactlessPreferences
import blik4.BlikApi
import device.contactless.PaymentDeviceInfo

public class BlikHceAliasManagerFactory(
  mapper: Provider<BlikHceAliasTranslator>,
  notificationTokenProvider: Provider<NotificationTokenProvider>,
  configurationProvider: Provider<PaymentDeviceInfo>,
  blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
  blikDataSource: Provider<BlikApi>,
  oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
  blikContactlessConfigurationProvider: Provider<PaymentDeviceInfo>,
  verestroSdk: Provider<BlikContactlessManager>,
) : Factory<BlikHceAliasManager> {
  private val mapper: Provider<BlikHceAliasTranslator> = mapper

  private val notificationTokenProvider: Provider<NotificationTokenProvider> =
      notificationTokenProvider

  /**
   * configurationProvider and blikContactlessConfigurationProvider have the same type,
   * PaymentDeviceInfo. get() passes them by name, so each one reaches the matching manager
   * parameter.
   */
  private val configurationProvider: Provider<PaymentDeviceInfo> = configurationProvider

  private val blikContactlessLocalDataSource: Provider<BlikContactlessPreferences> =
      blikContactlessLocalDataSource

  private val blikDataSource: Provider<BlikApi> = blikDataSource

  private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository> =
      oapChallengesRemoteDataSource

  private val blikContactlessConfigurationProvider: Provider<PaymentDeviceInfo> =
      blikContactlessConfigurationProvider

  private val verestroSdk: Provider<BlikContactlessManager> = verestroSdk

  /**
   * Each Provider is called exactly once per get(), in declaration order, so every call can
   * receive fresh dependency instances.
   */
  override fun `get`(): BlikHceAliasManager = newInstance(
    mapper = mapper.`get`(),
    notificationTokenProvider = notificationTokenProvider.`get`(),
    configurationProvider = configurationProvider.`get`(),
    blikContactlessLocalDataSource = blikContactlessLocalDataSource.`get`(),
    blikDataSource = blikDataSource.`get`(),
    oapChallengesRemoteDataSource = oapChallengesRemoteDataSource.`get`(),
    blikContactlessConfigurationProvider = blikContactlessConfigurationProvider.`get`(),
    verestroSdk = verestroSdk.`get`(),
  )

  public companion object {
    // Stores the providers only; no dependency is created until get() is called.
    @MethodMarker
    public fun create(
      mapper: Provider<BlikHceAliasTranslator>,
      notificationTokenProvider: Provider<NotificationTokenProvider>,
      configurationProvider: Provider<PaymentDeviceInfo>,
      blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>,
      blikDataSource: Provider<BlikApi>,
      oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
      blikContactlessConfigurationProvider: Provider<PaymentDeviceInfo>,
      verestroSdk: Provider<BlikContactlessManager>,
    ): BlikHceAliasManagerFactory = BlikHceAliasManagerFactory(
      mapper,
      notificationTokenProvider,
      configurationProvider,
      blikContactlessLocalDataSource,
      blikDataSource,
      oapChallengesRemoteDataSource,
      blikContactlessConfigurationProvider,
      verestroSdk,
    )

    // The arguments are positional and must keep the constructor's order. Swapping the two
    // PaymentDeviceInfo arguments would still compile, but unregister requests would then be built
    // from the wrong device info.
    @MethodMarker
    public fun newInstance(
      mapper: BlikHceAliasTranslator,
      notificationTokenProvider: NotificationTokenProvider,
      configurationProvider: PaymentDeviceInfo,
      blikContactlessLocalDataSource: BlikContactlessPreferences,
      blikDataSource: BlikApi,
      oapChallengesRemoteDataSource: ObbeLioRepository,
      blikContactlessConfigurationProvider: PaymentDeviceInfo,
      verestroSdk: BlikContactlessManager,
    ): BlikHceAliasManager = BlikHceAliasManager(
      mapper,
      notificationTokenProvider,
      configurationProvider,
      blikContactlessLocalDataSource,
      blikDataSource,
      oapChallengesRemoteDataSource,
      blikContactlessConfigurationProvider,
      verestroSdk,
    )
  }
}
