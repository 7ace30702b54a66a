/*
 * Builds TopUpConfirmationViewModelNew instances for Dagger from five injected providers. The
 * constructor only stores the providers, so nothing is resolved until get() runs. Each call to
 * get() asks every provider for a value and passes the results to newInstance, so each call
 * returns a new view model. Whether the use cases are shared between those view models depends on
 * how the providers are bound. create wraps a set of providers in a factory, while newInstance is
 * for callers that already hold the five dependencies.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.ConfirmTopupUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBluemediaAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.topup.domain.usecase.MakeTopupUseCase

class TopUpConfirmationViewModelNewFactory(
    fetchBluemediaAccount: javax.inject.Provider<FetchBluemediaAccountUseCase>,
    safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    confirmTopupUseCase: javax.inject.Provider<ConfirmTopupUseCase>,
    fetchUsernameUseCase: javax.inject.Provider<FetchUsernameUseCase>,
    makeTopupUseCase: javax.inject.Provider<MakeTopupUseCase>,
) : dagger.internal.Factory<TopUpConfirmationViewModelNew> {
    /**
     * The providers are kept unevaluated, so a failing binding surfaces on get(), not when the
     * factory is built.
     */
    private val fetchBluemediaAccountProvider = fetchBluemediaAccount

    private val safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate

    private val confirmTopupUseCaseProvider = confirmTopupUseCase

    private val fetchUsernameUseCaseProvider = fetchUsernameUseCase

    private val makeTopupUseCaseProvider = makeTopupUseCase

    override fun get(): TopUpConfirmationViewModelNew {
        // The providers are read in constructor order: account, delegate, confirm, username, then
        // make. A reordering here would only compile if the types still lined up.
        return newInstance(fetchBluemediaAccountProvider.get(), safeFlowUseCaseDelegateProvider.get(), confirmTopupUseCaseProvider.get(), fetchUsernameUseCaseProvider.get(), makeTopupUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            fetchBluemediaAccount: javax.inject.Provider<FetchBluemediaAccountUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            confirmTopupUseCase: javax.inject.Provider<ConfirmTopupUseCase>,
            fetchUsernameUseCase: javax.inject.Provider<FetchUsernameUseCase>,
            makeTopupUseCase: javax.inject.Provider<MakeTopupUseCase>,
        ): TopUpConfirmationViewModelNewFactory {
            // Takes the same five providers in the same order as the constructor.
            return TopUpConfirmationViewModelNewFactory(fetchBluemediaAccount, safeFlowUseCaseDelegate, confirmTopupUseCase, fetchUsernameUseCase, makeTopupUseCase)
        }

        @JvmStatic
        fun newInstance(
            fetchBluemediaAccount: FetchBluemediaAccountUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            confirmTopupUseCase: ConfirmTopupUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            makeTopupUseCase: MakeTopupUseCase,
        ): TopUpConfirmationViewModelNew {
            // The arguments are passed positionally, so this order must stay in step with the view
            // model's constructor.
            return TopUpConfirmationViewModelNew(fetchBluemediaAccount, safeFlowUseCaseDelegate, confirmTopupUseCase, fetchUsernameUseCase, makeTopupUseCase)
        }
    }
}
