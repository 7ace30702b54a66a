/*
 * Builds EvtaRelConfirmationViewModel instances for Dagger. The class holds twelve providers. Each
 * get() call asks every provider for its current value and hands the twelve results to
 * newInstance, which calls the view model constructor. create only wraps providers into a factory,
 * and newInstance can also be called directly with dependencies already in hand. The class keeps
 * no state beyond the providers, so get() may be called any number of times.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.BlikConfirmChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.BlikGetChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.CancelBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.ExecuteBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.IsMicroPaymentTransactionUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.common.time.Timestamped

/**
 * Implements Dagger's Factory, so the graph can use it as a Provider of the view model. The
 * constructor's parameter list and the lists in create, get and newInstance must stay in the same
 * order, because every call passes its arguments by position.
 */
@Suppress("LongParameterList")
class EvtaRelConfirmationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val confirmBlikTransactionUseCase: Provider<ConfirmBlikTransactionUseCase>,
    private val executeBlikTransactionUseCase: Provider<ExecuteBlikTransactionUseCase>,
    private val cancelBlikTransactionUseCase: Provider<CancelBlikTransactionUseCase>,
    private val isMicroPaymentTransactionUseCase: Provider<IsMicroPaymentTransactionUseCase>,
    private val getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
    private val blikConfirmChallengeUseCase: Provider<BlikConfirmChallengeUseCase>,
    private val blikGetChallengeUseCase: Provider<BlikGetChallengeUseCase>,
    private val getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
    private val hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val timeProvider: Provider<Timestamped>,
) : Factory<EvtaRelConfirmationViewModel> {

    /**
     * Resolves dependencies at call time rather than when the factory is built, so whatever each
     * provider yields at that moment goes into the view model. Every call returns a separate
     * EvtaRelConfirmationViewModel, since newInstance invokes the constructor each time.
     */
    override fun get(): EvtaRelConfirmationViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(),
            confirmBlikTransactionUseCase.get(),
            executeBlikTransactionUseCase.get(),
            cancelBlikTransactionUseCase.get(),
            isMicroPaymentTransactionUseCase.get(),
            getEncryptedTokenUseCase.get(),
            blikConfirmChallengeUseCase.get(),
            blikGetChallengeUseCase.get(),
            getIsBiometricsActiveUseCase.get(),
            hasBiometricTokenUseCase.get(),
            globalErrorMapper.get(),
            timeProvider.get()
        )

    companion object {
        // Only stores the given providers and calls get() on none of them. No dependency is
        // resolved until the returned factory's get() runs.
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            confirmBlikTransactionUseCase: Provider<ConfirmBlikTransactionUseCase>,
            executeBlikTransactionUseCase: Provider<ExecuteBlikTransactionUseCase>,
            cancelBlikTransactionUseCase: Provider<CancelBlikTransactionUseCase>,
            isMicroPaymentTransactionUseCase: Provider<IsMicroPaymentTransactionUseCase>,
            getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
            blikConfirmChallengeUseCase: Provider<BlikConfirmChallengeUseCase>,
            blikGetChallengeUseCase: Provider<BlikGetChallengeUseCase>,
            getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
            hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            timeProvider: Provider<Timestamped>,
        ): EvtaRelConfirmationViewModelFactory =
            EvtaRelConfirmationViewModelFactory(
                safeFlowUseCaseDelegate,
                confirmBlikTransactionUseCase,
                executeBlikTransactionUseCase,
                cancelBlikTransactionUseCase,
                isMicroPaymentTransactionUseCase,
                getEncryptedTokenUseCase,
                blikConfirmChallengeUseCase,
                blikGetChallengeUseCase,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                globalErrorMapper,
                timeProvider
            )

        // Takes already resolved dependencies and passes them straight to the view model
        // constructor, in the same order. Adding a dependency means changing this method, create,
        // get and the class constructor together, or the positional arguments fall out of step.
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            confirmBlikTransactionUseCase: ConfirmBlikTransactionUseCase,
            executeBlikTransactionUseCase: ExecuteBlikTransactionUseCase,
            cancelBlikTransactionUseCase: CancelBlikTransactionUseCase,
            isMicroPaymentTransactionUseCase: IsMicroPaymentTransactionUseCase,
            getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
            blikConfirmChallengeUseCase: BlikConfirmChallengeUseCase,
            blikGetChallengeUseCase: BlikGetChallengeUseCase,
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            hasBiometricTokenUseCase: HasBiometricTokenUseCase,
            globalErrorMapper: GlobalErrorMapper,
            timeProvider: Timestamped,
        ): EvtaRelConfirmationViewModel =
            EvtaRelConfirmationViewModel(
                safeFlowUseCaseDelegate,
                confirmBlikTransactionUseCase,
                executeBlikTransactionUseCase,
                cancelBlikTransactionUseCase,
                isMicroPaymentTransactionUseCase,
                getEncryptedTokenUseCase,
                blikConfirmChallengeUseCase,
                blikGetChallengeUseCase,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                globalErrorMapper,
                timeProvider
            )
    }
}
