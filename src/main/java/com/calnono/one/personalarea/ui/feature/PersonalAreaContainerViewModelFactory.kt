/*
 * Builds PersonalAreaContainerViewModel for the injection framework from providers of its two
 * dependencies. get resolves both providers at call time and passes the results to newInstance,
 * which calls the constructor. create only wraps the providers in a new factory.
 */
package com.calnono.one.personalarea.ui.feature

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class PersonalAreaContainerViewModelFactory(
    private val getAccessTypeUseCaseProvider: Provider<GetAccessTypeUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<PersonalAreaContainerViewModel> {
    /**
     * Dependencies are fetched on every call rather than when the factory is built, so each call
     * returns a new view model.
     */
    override fun get(): PersonalAreaContainerViewModel {
        return newInstance(
            getAccessTypeUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(getPersonalAreaAccessTypeUseCase: Provider<GetAccessTypeUseCase>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): PersonalAreaContainerViewModelFactory {
            return PersonalAreaContainerViewModelFactory(
                getPersonalAreaAccessTypeUseCase,
                safeFlowUseCaseDelegate,
            )
        }

        /**
         * Bypasses the providers and builds the view model directly from instances the caller
         * already holds.
         */
        @JvmStatic
        fun newInstance(getPersonalAreaAccessTypeUseCase: GetAccessTypeUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): PersonalAreaContainerViewModel {
            return PersonalAreaContainerViewModel(
                getPersonalAreaAccessTypeUseCase,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
