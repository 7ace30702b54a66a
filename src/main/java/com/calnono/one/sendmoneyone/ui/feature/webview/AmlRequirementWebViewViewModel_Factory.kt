/*
 * Builds the web view view model for dependency injection. The factory keeps providers for the use
 * case and the error delegate, and get() resolves both and passes them to newInstance, which calls
 * the constructor. create only wraps the providers in a new factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.home.GetAmlRequirementConfigUseCase
import dagger.internal.Factory
import javax.inject.Provider

class AmlRequirementWebViewViewModel_Factory(
    getAmlRequirementConfigUseCase: Provider<GetAmlRequirementConfigUseCase>,
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<AmlRequirementWebViewViewModel> {
    /**
     * Providers are read on every get(), and each call builds a new view model, which immediately
     * starts loading its configuration.
     */
    override fun get(): AmlRequirementWebViewViewModel {
        return newInstance(getAmlRequirementConfigUseCase.get(), safeFlowUseCaseDelegate.get())
    }

    private val getAmlRequirementConfigUseCase: Provider<GetAmlRequirementConfigUseCase>
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>

    init {
        this.getAmlRequirementConfigUseCase = getAmlRequirementConfigUseCase
        this.safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
    }

    companion object {
        @JvmStatic
        fun newInstance(
            getAmlRequirementConfigUseCase: GetAmlRequirementConfigUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): AmlRequirementWebViewViewModel {
            return AmlRequirementWebViewViewModel(getAmlRequirementConfigUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * No provider is resolved here; resolution waits until get() is called.
         */
        @JvmStatic
        fun create(
            getAmlRequirementConfigUseCase: Provider<GetAmlRequirementConfigUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): AmlRequirementWebViewViewModel_Factory {
            return AmlRequirementWebViewViewModel_Factory(getAmlRequirementConfigUseCase, safeFlowUseCaseDelegate)
        }
    }
}
