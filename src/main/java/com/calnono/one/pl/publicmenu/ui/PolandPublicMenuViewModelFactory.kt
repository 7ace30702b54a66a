/*
 * Builds PolandPublicMenuViewModel instances as a Dagger Factory backed by two providers. get
 * resolves both providers on every call and hands them to provideInstance, which calls the
 * constructor directly. Nothing is cached, so each get returns a new view model. create only
 * stores the providers and resolves neither of them.
 */
package com.calnono.one.pl.publicmenu.ui

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.publicmenu.domain.usecase.GetPublicMenuSydaFenUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandPublicMenuViewModelFactory(
    private val getPublicMenuSydaFenUseCase: Provider<GetPublicMenuSydaFenUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PolandPublicMenuViewModel> {

    override fun get(): PolandPublicMenuViewModel =
        provideInstance(getPublicMenuSydaFenUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(
            getPublicMenuSydaFenUseCase: Provider<GetPublicMenuSydaFenUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PolandPublicMenuViewModelFactory =
            PolandPublicMenuViewModelFactory(getPublicMenuSydaFenUseCase, safeFlowUseCaseDelegate)

        @JvmStatic
        fun provideInstance(
            getPublicMenuSydaFenUseCase: GetPublicMenuSydaFenUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PolandPublicMenuViewModel =
            PolandPublicMenuViewModel(getPublicMenuSydaFenUseCase, safeFlowUseCaseDelegate)
    }
}
