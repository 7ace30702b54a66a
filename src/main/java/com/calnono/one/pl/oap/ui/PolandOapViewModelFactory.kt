/*
 * Builds PolandOapViewModel instances for dependency injection. The factory holds a Provider for
 * each constructor dependency, get() pulls one value from each Provider and passes them to
 * newInstance, and create() only wraps the Providers in a new factory.
 */
package com.calnono.one.pl.oap.ui

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.oap.domain.usecase.GetPolandOapChallengesUseCase

class PolandOapViewModelFactory(
    private val getChallengesUseCase: javax.inject.Provider<GetPolandOapChallengesUseCase>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : e_2<PolandOapViewModel> {

    /**
     * Each call builds a new view model; whether its dependencies are also new depends on what the
     * Providers return.
     */
    override fun get(): PolandOapViewModel {
        return newInstance(
            getChallengesUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getChallengesUseCase: javax.inject.Provider<GetPolandOapChallengesUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
        ): PolandOapViewModelFactory {
            return PolandOapViewModelFactory(
                getChallengesUseCase,
                safeFlowUseCaseDelegate
            )
        }

        @JvmStatic
        fun newInstance(
            getChallengesUseCase: GetPolandOapChallengesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PolandOapViewModel {
            return PolandOapViewModel(
                getChallengesUseCase,
                safeFlowUseCaseDelegate
            )
        }

    }

}
