/*
 * Builds PublicFilesViewModel for Dagger. Each get() call resolves the use case and delegate from
 * their providers and passes them to newInstance, so every request constructs a new view model.
 */
package com.calnono.one.presentation.publicfiles

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PublicFilesViewModel_Factory(
  private val loadPublicFilesUseCaseProvider: Provider<LoadPublicFilesUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<PublicFilesViewModel> {
  override fun `get`(): PublicFilesViewModel = newInstance(loadPublicFilesUseCaseProvider.`get`(),
      safeFlowUseCaseDelegateProvider.`get`())

  /**
   * create only wraps the providers; nothing is resolved until get() runs.
   */
  public companion object {
    @JvmStatic
    public fun create(loadPublicFilesUseCaseProvider: Provider<LoadPublicFilesUseCase>,
        safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>):
        PublicFilesViewModel_Factory = PublicFilesViewModel_Factory(loadPublicFilesUseCaseProvider,
        safeFlowUseCaseDelegateProvider)

    // Constructs directly from already-resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newInstance(loadPublicFilesUseCase: LoadPublicFilesUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): PublicFilesViewModel =
        PublicFilesViewModel(loadPublicFilesUseCase, safeFlowUseCaseDelegate)
  }
}
