/*
 * Dagger factory that creates a LoadingTipsViewModel from providers of its use case and icon id
 * provider.
 */
package com.calnono.one.loading_tips.ui

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.images.IconIdProvider
import com.calnono.one.loading_tips.domain.usecase.GetLoadingTipsUseCase

public class LoadingTipsViewModel_Factory(
  private val useCaseProvider: Provider<GetLoadingTipsUseCase>,
  private val resourceProvider: Provider<IconIdProvider>,
) : Factory<LoadingTipsViewModel> {
  /**
   * Calls both providers on every get, so each new view model receives whatever instances those
   * providers hand out at that moment.
   */
  override fun get(): LoadingTipsViewModel = newInstance(useCaseProvider.get(), resourceProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(useCaseProvider: Provider<GetLoadingTipsUseCase>,
        resourceProvider: Provider<IconIdProvider>): LoadingTipsViewModel_Factory =
        LoadingTipsViewModel_Factory(useCaseProvider, resourceProvider)

    // Takes ready instances rather than providers, so the view model can be built directly. Create
    // only stores providers for later get calls.
    @MethodMarker
    public fun newInstance(useCase: GetLoadingTipsUseCase, resourceProvider: IconIdProvider):
        LoadingTipsViewModel = LoadingTipsViewModel(useCase, resourceProvider)
  }
}
