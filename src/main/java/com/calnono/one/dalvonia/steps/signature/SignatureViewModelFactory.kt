/*
 * Creates SignatureViewModel instances for dependency injection from providers of its two
 * constructor arguments. create only wraps the providers, while newInstance builds a view model
 * from values that are already resolved.
 */
package com.calnono.one.dalvonia.steps.signature

import app.resources5.LocalizedStrings
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

public class SignatureViewModelFactory(
  private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
  private val stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
) : e_2<SignatureViewModel> {
  /**
   * Both providers are asked again on each call, so every get returns a new SignatureViewModel
   * built through newInstance.
   */
  public override fun `get`(): SignatureViewModel = newInstance(safeFlowUseCaseDelegateProvider.get(),
      stringLoaderProvider.get())

  public companion object {
    @JvmStatic
    @annotations.MethodMarker
    public fun create(safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        stringLoaderProvider: javax.inject.Provider<LocalizedStrings>): SignatureViewModelFactory =
        SignatureViewModelFactory(safeFlowUseCaseDelegateProvider, stringLoaderProvider)

    @JvmStatic
    @annotations.MethodMarker
    public fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, stringLoader:
        LocalizedStrings): SignatureViewModel = SignatureViewModel(safeFlowUseCaseDelegate,
        stringLoader)
  }
}
