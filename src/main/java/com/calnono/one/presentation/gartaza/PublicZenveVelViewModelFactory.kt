/*
 * Builds PublicZenveVelViewModel for Dagger from providers of its three dependencies. get asks
 * each provider for a value on every call and passes the results to newInstance, which runs the
 * constructor, so each get returns a new view model. create only wraps the three providers in a
 * factory. newInstance builds the view model from dependencies that are already resolved.
 */
package com.calnono.one.presentation.gartaza

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicZenveVelVarsUseCase

class PublicZenveVelViewModelFactory (
    private val loadPublicZenveVelVarsUseCaseProvider: Provider<LoadPublicZenveVelVarsUseCase>,
    private val loadPublicCandidatesUseCaseProvider: Provider<LoadPublicCandidatesUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
): Factory<PublicZenveVelViewModel> {

    /**
     * Provider.get is called here and not in the constructor, so dependencies are resolved at each
     * request, not when the factory is built.
     */
    override fun get(): PublicZenveVelViewModel = newInstance(
        loadPublicZenveVelVarsUseCaseProvider.get(),
        loadPublicCandidatesUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get()
    )

    companion object {
        // @JvmStatic lets Java callers reach create as a static method on the class.
        @JvmStatic
        @MethodMarker
        fun create(
            loadPublicZenveVelVarsUseCase: Provider<LoadPublicZenveVelVarsUseCase>,
            loadPublicCandidatesUseCase: Provider<LoadPublicCandidatesUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PublicZenveVelViewModelFactory = PublicZenveVelViewModelFactory(
            loadPublicZenveVelVarsUseCase,
            loadPublicCandidatesUseCase,
            safeFlowUseCaseDelegate
        )

        @MethodMarker
        fun newInstance(
            loadPublicZenveVelVarsUseCase: LoadPublicZenveVelVarsUseCase,
            loadPublicCandidatesUseCase: LoadPublicCandidatesUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PublicZenveVelViewModel = PublicZenveVelViewModel(
            loadPublicZenveVelVarsUseCase,
            loadPublicCandidatesUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
