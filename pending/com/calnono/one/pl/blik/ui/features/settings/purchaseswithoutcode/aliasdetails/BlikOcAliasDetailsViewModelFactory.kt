/*
 * Builds the alias details view model from seven dependencies. An instance holds one provider per
 * dependency; get resolves them all and passes the results to newInstance, which calls the view
 * model constructor. The create method only wraps providers, so no dependency is resolved until
 * get is called.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails

import analytics2.AnalyticsTracker
import app.config3.DeviceInfo
import app.resources5.LocalizedStrings
import dagger.internal.Factory as InstanceFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.calnono.one.pl.ui.util.DeviceIdSource
import javax.inject.Provider as InstanceProvider

public class BlikOcAliasDetailsViewModelFactory(
  private val registerOcAliasUseCaseProvider: InstanceProvider<RegisterOcAliasUseCase>,
  private val globalErrorMapperProvider: InstanceProvider<GlobalErrorMapper>,
  private val timeManagerProvider: InstanceProvider<TimeManager>,
  private val stringLoaderProvider: InstanceProvider<LocalizedStrings>,
  private val blikDeviceIdProviderProvider: InstanceProvider<DeviceIdSource>,
  private val deviceInfoManagerProvider: InstanceProvider<DeviceInfo>,
  private val trackerManagerProvider: InstanceProvider<AnalyticsTracker>
) : InstanceFactory<BlikOcAliasDetailsViewModel> {
  /**
   * Every call asks each provider again and returns a new view model, with the provider results
   * passed in constructor order. Whether two view models share a dependency depends on what each
   * provider returns.
   */
  public override fun `get`(): BlikOcAliasDetailsViewModel =
      newInstance(registerOcAliasUseCaseProvider.`get`(), globalErrorMapperProvider.`get`(),
      timeManagerProvider.`get`(), stringLoaderProvider.`get`(),
      blikDeviceIdProviderProvider.`get`(), deviceInfoManagerProvider.`get`(),
      trackerManagerProvider.`get`())

  public companion object {
    // Stores the providers without calling them, so building the factory never creates any
    // dependency.
    @JvmStatic
    public fun create(
      registerOcAliasUseCaseProvider: InstanceProvider<RegisterOcAliasUseCase>,
      globalErrorMapperProvider: InstanceProvider<GlobalErrorMapper>,
      timeManagerProvider: InstanceProvider<TimeManager>,
      stringLoaderProvider: InstanceProvider<LocalizedStrings>,
      blikDeviceIdProviderProvider: InstanceProvider<DeviceIdSource>,
      deviceInfoManagerProvider: InstanceProvider<DeviceInfo>,
      trackerManagerProvider: InstanceProvider<AnalyticsTracker>
    ): BlikOcAliasDetailsViewModelFactory = BlikOcAliasDetailsViewModelFactory(registerOcAliasUseCaseProvider,
        globalErrorMapperProvider, timeManagerProvider, stringLoaderProvider,
        blikDeviceIdProviderProvider, deviceInfoManagerProvider, trackerManagerProvider)

    // Lets a caller that already holds resolved dependencies build the view model without
    // providers. Arguments go by position into the constructor, in the order listed here.
    @JvmStatic
    public fun newInstance(
      registerOcAliasUseCase: RegisterOcAliasUseCase,
      globalErrorMapper: GlobalErrorMapper,
      timeManager: TimeManager,
      stringLoader: LocalizedStrings,
      blikDeviceIdProvider: DeviceIdSource,
      deviceInfoManager: DeviceInfo,
      trackerManager: AnalyticsTracker
    ): BlikOcAliasDetailsViewModel = BlikOcAliasDetailsViewModel(registerOcAliasUseCase,
        globalErrorMapper, timeManager, stringLoader, blikDeviceIdProvider, deviceInfoManager,
        trackerManager)
  }
}
