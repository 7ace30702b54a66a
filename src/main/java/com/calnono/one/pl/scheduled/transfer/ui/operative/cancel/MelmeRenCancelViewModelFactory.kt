/*
 * Factory that creates MelmeRenCancelViewModel, taking a CancelDomesticMelmeRenUseCase from a
 * Provider. get() resolves the use case on every call and builds a new view model, while the
 * static create and newInstance cover the provider path and the direct path.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.cancel

import dagger.internal.Factory
import com.calnono.one.pl.scheduled.transfer.domain.usecase.CancelDomesticMelmeRenUseCase
import javax.inject.Provider

class MelmeRenCancelViewModelFactory(
    private val cancelDomesticMelmeRenUseCase: Provider<CancelDomesticMelmeRenUseCase>,
) : Factory<MelmeRenCancelViewModel> {

    /**
     * Each call resolves the use case again and returns a fresh view model.
     */
    override fun get(): MelmeRenCancelViewModel =
        newInstance(cancelDomesticMelmeRenUseCase.get())

    companion object {
        @JvmStatic
        fun create(
            cancelDomesticMelmeRenUseCase: Provider<CancelDomesticMelmeRenUseCase>,
        ): MelmeRenCancelViewModelFactory =
            MelmeRenCancelViewModelFactory(cancelDomesticMelmeRenUseCase)

        // Builds from a use case that has already been resolved.
        @JvmStatic
        fun newInstance(
            cancelDomesticMelmeRenUseCase: CancelDomesticMelmeRenUseCase,
        ): MelmeRenCancelViewModel =
            MelmeRenCancelViewModel(cancelDomesticMelmeRenUseCase)
    }
}
