/*
 * Builds LordaTixBottomSheetViewModel from three Providers. get resolves each Provider at call
 * time, in constructor order, and hands the values to newInstance. Whether dependencies are shared
 * is up to the Providers. create only wraps the Providers, while newInstance bypasses them and
 * calls the constructor directly, which also starts the view model's init loading.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

import annotations.MethodMarker
import com.calnono.one.lordatix.domain.usecase.bottomsheet.GetContextualBottomSheetDataUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

public class LordaTixBottomSheetViewModel_Factory(
  private val getContextualBottomSheetDataUseCase: Provider<GetContextualBottomSheetDataUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
) : Factory<LordaTixBottomSheetViewModel> {
  /**
   * No caching: each call builds a fresh view model.
   */
  override fun `get`(): LordaTixBottomSheetViewModel =
      LordaTixBottomSheetViewModel_Factory.newInstance(getContextualBottomSheetDataUseCase.get(),
      safeFlowUseCaseDelegate.get(), sharedDataInterface.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      getContextualBottomSheetDataUseCase: Provider<GetContextualBottomSheetDataUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
    ): LordaTixBottomSheetViewModel_Factory =
        LordaTixBottomSheetViewModel_Factory(getContextualBottomSheetDataUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)

    // Unlike create, this has no @JvmStatic, so Java callers reach it through the Companion
    // object.
    @MethodMarker
    public fun newInstance(
      getContextualBottomSheetDataUseCase: GetContextualBottomSheetDataUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      sharedDataInterface: Store,
    ): LordaTixBottomSheetViewModel = LordaTixBottomSheetViewModel(getContextualBottomSheetDataUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)
  }
}
