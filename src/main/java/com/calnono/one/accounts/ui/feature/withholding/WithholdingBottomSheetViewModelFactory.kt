/*
 * A Dagger-style factory that holds one provider per dependency of
 * `WithholdingBottomSheetViewModel`. `get()` asks each provider for a value and passes the three
 * values, in constructor order, to `newViewModel`. `create` only wraps the providers, and
 * `newViewModel` builds a view model directly from ready instances. Reordering a parameter here
 * must match the view model constructor's order.
 */
package com.calnono.one.accounts.ui.feature.withholding

import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingListUseCase
import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

class WithholdingBottomSheetViewModelFactory(
    private val getWithholdingUseCaseProvider: InstanceProvider<GetWithholdingUseCase>,
    private val withholdingListUseCaseProvider: InstanceProvider<GetWithholdingListUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>
) : InstanceFactory<WithholdingBottomSheetViewModel> {

    companion object {
        @JvmStatic
        fun create(
            getWithholdingUseCaseProvider: InstanceProvider<GetWithholdingUseCase>,
            withholdingListUseCaseProvider: InstanceProvider<GetWithholdingListUseCase>,
            safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>
        ): WithholdingBottomSheetViewModelFactory {
            return WithholdingBottomSheetViewModelFactory(
                getWithholdingUseCaseProvider,
                withholdingListUseCaseProvider,
                safeFlowUseCaseDelegateProvider
            )
        }

        @JvmStatic
        fun newViewModel(
            getWithholdingUseCase: GetWithholdingUseCase,
            withholdingListUseCase: GetWithholdingListUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): WithholdingBottomSheetViewModel {
            return WithholdingBottomSheetViewModel(
                getWithholdingUseCase,
                withholdingListUseCase,
                safeFlowUseCaseDelegate
            )
        }

    }

    /**
     * Each call builds a new view model. Whether the use cases inside are new or shared depends on
     * how their providers are bound.
     */
    override fun get(): WithholdingBottomSheetViewModel {
        return newViewModel(
            getWithholdingUseCaseProvider.get(),
            withholdingListUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }
}
