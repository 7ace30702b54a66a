/*
 * Builds RenameBlikOcAliasViewModel objects from four javax.inject Provider values. The get method
 * asks every provider for a value and passes the four results to newInstance in constructor order.
 * The create method is a static way to build the factory itself.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias

import javax.inject.Provider
import obvaza.AliasModelFactory
import analytics2.AnalyticsTracker
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase

/**
 * The constructor only keeps the providers; no dependency is fetched until get is called.
 */
public class RenameBlikOcAliasViewModel_Factory(
  private val modelToRequestBodyMapperProvider: Provider<AliasModelFactory>,
  private val registerOcAliasUseCaseProvider: Provider<RegisterOcAliasUseCase>,
  private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
  private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<RenameBlikOcAliasViewModel> {
  /**
   * Every call to get calls get on all four providers and builds a new view model. Whether the
   * dependencies inside are shared between view models depends on what each provider returns.
   */
  public override fun `get`(): RenameBlikOcAliasViewModel =
      newInstance(modelToRequestBodyMapperProvider.get(), registerOcAliasUseCaseProvider.get(),
      globalErrorMapperProvider.get(), trackerManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(modelToRequestBodyMapperProvider: Provider<AliasModelFactory>,
        registerOcAliasUseCaseProvider: Provider<RegisterOcAliasUseCase>,
        globalErrorMapperProvider: Provider<GlobalErrorMapper>,
        trackerManagerProvider: Provider<AnalyticsTracker>): RenameBlikOcAliasViewModel_Factory =
        RenameBlikOcAliasViewModel_Factory(modelToRequestBodyMapperProvider,
        registerOcAliasUseCaseProvider, globalErrorMapperProvider, trackerManagerProvider)

    // newInstance skips the providers and takes ready-made dependencies. Its argument order has to
    // match the RenameBlikOcAliasViewModel constructor.
    @JvmStatic
    public fun newInstance(modelToRequestBodyMapper: AliasModelFactory,
        registerOcAliasUseCase: RegisterOcAliasUseCase, globalErrorMapper: GlobalErrorMapper,
        trackerManager: AnalyticsTracker): RenameBlikOcAliasViewModel =
        RenameBlikOcAliasViewModel(modelToRequestBodyMapper, registerOcAliasUseCase,
        globalErrorMapper, trackerManager)
  }
}
