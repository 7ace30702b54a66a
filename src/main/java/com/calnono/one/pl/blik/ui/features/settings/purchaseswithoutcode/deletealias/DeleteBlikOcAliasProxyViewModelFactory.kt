/*
 * Supplies DeleteBlikOcAliasProxyViewModel to Dagger by taking a SafeFlowUseCaseDelegate and a
 * FetchActiveOcAliasesUseCase from their providers and passing them to the view model constructor.
 * create() stores the two providers without resolving them. Only get() resolves them, once per
 * call with the delegate first, through newDeleteBlikOcAliasProxyViewModel.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import dagger.internal.Factory
import javax.inject.Provider

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchActiveOcAliasesUseCase

public class DeleteBlikOcAliasProxyViewModelFactory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val fetchActiveOcAliasesUseCase: Provider<FetchActiveOcAliasesUseCase>,
) : Factory<DeleteBlikOcAliasProxyViewModel> {
  override fun `get`(): DeleteBlikOcAliasProxyViewModel = newDeleteBlikOcAliasProxyViewModel(safeFlowUseCaseDelegate.get(),
      fetchActiveOcAliasesUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        fetchActiveOcAliasesUseCase: Provider<FetchActiveOcAliasesUseCase>):
        DeleteBlikOcAliasProxyViewModelFactory =
        DeleteBlikOcAliasProxyViewModelFactory(safeFlowUseCaseDelegate,
        fetchActiveOcAliasesUseCase)

    // The arguments are passed by position, so they must stay in the constructor's order: the
    // delegate first, then the fetch use case.
    @JvmStatic
    public fun newDeleteBlikOcAliasProxyViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        fetchActiveOcAliasesUseCase: FetchActiveOcAliasesUseCase):
        DeleteBlikOcAliasProxyViewModel = DeleteBlikOcAliasProxyViewModel(safeFlowUseCaseDelegate,
        fetchActiveOcAliasesUseCase)
  }
}
