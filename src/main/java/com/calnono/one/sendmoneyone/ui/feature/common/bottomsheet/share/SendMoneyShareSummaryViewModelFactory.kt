/*
 * Builds SendMoneyShareSummaryViewModel instances for Dagger from two providers. get() resolves
 * each provider at call time and passes the results to newInstance, so every get() yields a new
 * view model built from whatever the providers return. create builds the factory itself from the
 * same two providers. newInstance builds the view model directly from dependencies that are
 * already resolved.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import dagger.internal.Factory
import javax.inject.Provider

class SendMoneyShareSummaryViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
) :
    Factory<SendMoneyShareSummaryViewModel> {

    override fun get(): SendMoneyShareSummaryViewModel {
        return newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            getUserDataUseCaseProvider.get()
        )
    }
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
        ): SendMoneyShareSummaryViewModelFactory {
            return SendMoneyShareSummaryViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                getUserDataUseCaseProvider
            )
        }

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getUserDataUseCase: GetUserDataUseCase,
        ): SendMoneyShareSummaryViewModel {
            return SendMoneyShareSummaryViewModel(
                safeFlowUseCaseDelegate,
                getUserDataUseCase
            )
        }
    }
}
