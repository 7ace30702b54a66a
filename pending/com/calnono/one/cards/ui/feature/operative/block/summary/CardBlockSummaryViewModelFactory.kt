/*
 * Builds CardBlockSummaryViewModel instances from four providers. The factory keeps the providers,
 * and each get() call resolves all four and passes them to newInstance. create wraps the providers
 * into a factory, while newInstance builds the view model directly from values that are already
 * resolved, so callers holding ready objects can skip the providers.
 */
package com.calnono.one.cards.ui.feature.operative.block.summary

import javax.inject.Provider
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.operative.block.GetCardBlockSummaryDetailsUseCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper

class CardBlockSummaryViewModelFactory(
  private val getCardBlockSummaryDetailsUseCase: Provider<GetCardBlockSummaryDetailsUseCase>,
  private val timeManager: Provider<TimeManager>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
) : Factory<CardBlockSummaryViewModel> {
  /**
   * Queries every provider again on each call, so whether view models share a dependency depends
   * on how each provider scopes its value.
   */
  override fun get(): CardBlockSummaryViewModel =
      newInstance(
          getCardBlockSummaryDetailsUseCase.get(),
          timeManager.get(),
          stringLoader.get(),
          globalErrorMapper.get(),
      )

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      getCardBlockSummaryDetailsUseCase: Provider<GetCardBlockSummaryDetailsUseCase>,
      timeManager: Provider<TimeManager>,
      stringLoader: Provider<LocalizedStrings>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
    ): CardBlockSummaryViewModelFactory =
        CardBlockSummaryViewModelFactory(
            getCardBlockSummaryDetailsUseCase,
            timeManager,
            stringLoader,
            globalErrorMapper,
        )

    // Argument order must match the CardBlockSummaryViewModel constructor, because the four values
    // are passed through by position.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      getCardBlockSummaryDetailsUseCase: GetCardBlockSummaryDetailsUseCase,
      timeManager: TimeManager,
      stringLoader: LocalizedStrings,
      globalErrorMapper: GlobalErrorMapper,
    ): CardBlockSummaryViewModel = CardBlockSummaryViewModel(
        getCardBlockSummaryDetailsUseCase,
        timeManager,
        stringLoader,
        globalErrorMapper,
    )
  }
}
