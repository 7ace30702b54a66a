/*
 * Builds DalteDorPackageViewModel instances for dependency injection from two providers. get()
 * asks each provider for a value on every call and hands both to newInstance, so every call yields
 * a new view model. create only wraps the providers and resolves nothing until get runs.
 */
package com.calnono.one.daltedor.ui.feature

import annotations.MethodMarker
import com.calnono.one.daltedor.domain.usecase.PostAlertPackageUpdateUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory

class DalteDorPackageViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val postAlertPackageUpdateUseCaseProvider: Provider<PostAlertPackageUpdateUseCase>
) : Factory<DalteDorPackageViewModel> {

    override fun get(): DalteDorPackageViewModel {
        return newInstance(
            safeFlowUseCaseDelegateProvider.get(), postAlertPackageUpdateUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            postAlertPackageUpdateUseCaseProvider: Provider<PostAlertPackageUpdateUseCase>
        ): DalteDorPackageViewModelFactory =
            DalteDorPackageViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                postAlertPackageUpdateUseCaseProvider
            )

        /**
         * The construction path used by get(). It can also be called directly when both
         * dependencies are already at hand, without providers.
         */
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            postAlertPackageUpdateUseCase: PostAlertPackageUpdateUseCase
        ): DalteDorPackageViewModel =
            DalteDorPackageViewModel(safeFlowUseCaseDelegate, postAlertPackageUpdateUseCase)
    }
}
