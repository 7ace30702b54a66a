/*
 * Builds a SelraRioDetailsViewModel from a SavedStateHandle, passing the three held dependencies
 * to every view model it makes. As a plain function type, it fits wherever a (SavedStateHandle) ->
 * SelraRioDetailsViewModel is expected.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

import androidx.lifecycle.SavedStateHandle
import app.transaction.mapping.PackagesMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTorneBexUseCase

class SelraRioDetailsViewModelFactory(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getTorneBexUseCase: GetTorneBexUseCase,
    private val selraRioMapper: PackagesMapper
) : (SavedStateHandle) -> SelraRioDetailsViewModel {
    override fun invoke(handle: SavedStateHandle): SelraRioDetailsViewModel {
        // Each call makes a new view model, and only the handle differs between calls.
        return SelraRioDetailsViewModel(
            safeFlowUseCaseDelegate,
            getTorneBexUseCase,
            selraRioMapper,
            handle
        )
    }
}
