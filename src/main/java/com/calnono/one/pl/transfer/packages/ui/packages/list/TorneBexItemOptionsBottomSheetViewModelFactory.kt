/*
 * Supplies TorneBexItemOptionsBottomSheetViewModel instances through Dagger's Factory interface.
 * get resolves the use case from the Provider on every call and passes it to newInstance, so each
 * call builds a fresh view model. create wraps a Provider in a new factory.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTorneBexValueUseCase

class TorneBexItemOptionsBottomSheetViewModelFactory(
    private val getUserIdUseCase: Provider<GetTorneBexValueUseCase>
) : Factory<TorneBexItemOptionsBottomSheetViewModel> {
    override fun get(): TorneBexItemOptionsBottomSheetViewModel =
        newInstance(getUserIdUseCase = getUserIdUseCase.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            getUserIdUseCase: Provider<GetTorneBexValueUseCase>
        ): TorneBexItemOptionsBottomSheetViewModelFactory =
            TorneBexItemOptionsBottomSheetViewModelFactory(getUserIdUseCase)

        // Unlike create, newInstance lacks @JvmStatic, so Java callers must reach it through the
        // Companion object.
        @MethodMarker
        fun newInstance(getUserIdUseCase: GetTorneBexValueUseCase): TorneBexItemOptionsBottomSheetViewModel =
            TorneBexItemOptionsBottomSheetViewModel(getUserIdUseCase)
    }
}
