/*
 * Builds DeleteBlikOcAliasViewModel instances for Dagger from five providers: localized strings,
 * the alias model mapper, the unregister use case, error mapping and analytics. create() only
 * stores the providers and resolves none of them. get() resolves all five, in constructor order,
 * and passes them to newDeleteBlikOcAliasViewModel, which is the only place the constructor is
 * called.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import dagger.internal.Factory
import javax.inject.Provider

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.UnregisterOcAliasUseCase

import app.resources5.LocalizedStrings
import blik.aliasmapping.AliasModelMapper
import analytics2.AnalyticsTracker

public class DeleteBlikOcAliasViewModelFactory(
  private val stringLoader: Provider<LocalizedStrings>,
  private val modelToRequestBodyMapper: Provider<AliasModelMapper>,
  private val unregisterOcAliasUseCase: Provider<UnregisterOcAliasUseCase>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<DeleteBlikOcAliasViewModel> {
  /**
   * Each call resolves all five providers again, so whether view models share dependency objects
   * depends on how those providers are bound.
   */
  override fun `get`(): DeleteBlikOcAliasViewModel =
      newDeleteBlikOcAliasViewModel(stringLoader.get(),
      modelToRequestBodyMapper.get(), unregisterOcAliasUseCase.get(),
      globalErrorMapper.get(), trackerManager.get())

  public companion object {
    @JvmStatic
    public fun create(stringLoader: Provider<LocalizedStrings>,
        modelToRequestBodyMapper: Provider<AliasModelMapper>,
        unregisterOcAliasUseCase: Provider<UnregisterOcAliasUseCase>,
        globalErrorMapper: Provider<GlobalErrorMapper>,
        trackerManager: Provider<AnalyticsTracker>): DeleteBlikOcAliasViewModelFactory =
        DeleteBlikOcAliasViewModelFactory(stringLoader, modelToRequestBodyMapper,
        unregisterOcAliasUseCase, globalErrorMapper, trackerManager)

    // Takes values that are already resolved rather than providers, so a view model can be built
    // without going through a provider.
    @JvmStatic
    public fun newDeleteBlikOcAliasViewModel(stringLoader: LocalizedStrings,
        modelToRequestBodyMapper: AliasModelMapper,
        unregisterOcAliasUseCase: UnregisterOcAliasUseCase, globalErrorMapper: GlobalErrorMapper,
        trackerManager: AnalyticsTracker): DeleteBlikOcAliasViewModel =
        DeleteBlikOcAliasViewModel(stringLoader, modelToRequestBodyMapper, unregisterOcAliasUseCase,
        globalErrorMapper, trackerManager)
  }
}
