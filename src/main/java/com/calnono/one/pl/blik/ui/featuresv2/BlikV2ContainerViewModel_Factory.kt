/*
 * Builds BlikV2ContainerViewModel instances for dependency injection from two providers. create
 * only wraps the providers and does not read them. get reads a value from each provider on every
 * call and passes both to newInstance, so each get returns a new view model. newInstance is the
 * one place that calls the constructor, passing the use case first and the delegate second.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikAccessTypeUseCase
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

class BlikV2ContainerViewModel_Factory(
    private val getAccessTypeUseCaseProvider: InstanceProvider<GetBlikAccessTypeUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
) : InstanceFactory<BlikV2ContainerViewModel> {

    /**
     * Whether the use case or the delegate is shared between view models depends on how each
     * provider is bound.
     */
    override fun get(): BlikV2ContainerViewModel {
        return newInstance(
            getAccessTypeUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            getAccessTypeUseCaseProvider: InstanceProvider<GetBlikAccessTypeUseCase>,
            safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
        ): BlikV2ContainerViewModel_Factory {
            // No provider is read here. Values are pulled only when get is called.
            return BlikV2ContainerViewModel_Factory(
                getAccessTypeUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
            )
        }

        @MethodMarker
        @JvmStatic
        fun newInstance(
            getAccessTypeUseCase: GetBlikAccessTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): BlikV2ContainerViewModel {
            return BlikV2ContainerViewModel(
                getAccessTypeUseCase,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
