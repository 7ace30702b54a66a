package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import app.common.time.Timestamped
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.BlikConfirmChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.BlikGetChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.ConfirmBtsTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.GetScaScenarioUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.RejectBtsTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.TimeoutBtsTransactionUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase

/**
 * Holds providers rather than resolved dependencies, so nothing is resolved until get() runs.
 */
class BlikV2CodeConfirmationViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
    private val getScaScenarioUseCaseProvider: L20.a_2<GetScaScenarioUseCase>,
    private val getBlikChallengeUseCaseProvider: L20.a_2<BlikGetChallengeUseCase>,
    private val confirmBtsTransactionUseCaseProvider: L20.a_2<ConfirmBtsTransactionUseCase>,
    private val blikConfirmChallengeUseCaseProvider: L20.a_2<BlikConfirmChallengeUseCase>,
    private val getEncryptedTokenUseCaseProvider: L20.a_2<GetEncryptedTokenUseCase>,
    private val getIsBiometricsActiveUseCaseProvider: L20.a_2<GetIsBiometricsActiveUseCase>,
    private val hasBiometricTokenUseCaseProvider: L20.a_2<HasBiometricTokenUseCase>,
    private val rejectBtsTransactionUseCaseProvider: L20.a_2<RejectBtsTransactionUseCase>,
    private val timeoutBtsTransactionUseCaseProvider: L20.a_2<TimeoutBtsTransactionUseCase>,
    private val globalErrorMapperProvider: L20.a_2<GlobalErrorMapper>,
    private val timeManagerProvider: L20.a_2<TimeManager>,
    private val timeProviderProvider: L20.a_2<Timestamped>,
) : aW.e_2<BlikV2CodeConfirmationViewModel> {
    /**
     * Every call resolves all thirteen providers afresh and returns a new view model. Nothing is
     * cached between calls.
     */
    override fun get(): BlikV2CodeConfirmationViewModel {
        // Arguments are positional and each parameter type appears once. Reordering them against
        // newInstance breaks compilation instead of silently swapping dependencies.
        return BlikV2CodeConfirmationViewModelFactory.newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            getScaScenarioUseCaseProvider.get(),
            getBlikChallengeUseCaseProvider.get(),
            confirmBtsTransactionUseCaseProvider.get(),
            blikConfirmChallengeUseCaseProvider.get(),
            getEncryptedTokenUseCaseProvider.get(),
            getIsBiometricsActiveUseCaseProvider.get(),
            hasBiometricTokenUseCaseProvider.get(),
            rejectBtsTransactionUseCaseProvider.get(),
            timeoutBtsTransactionUseCaseProvider.get(),
            globalErrorMapperProvider.get(),
            timeManagerProvider.get(),
            timeProviderProvider.get()
        )
    }

    /**
     * Static entry points for callers that work with class members, not instances.
     */
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
            getScaScenarioUseCaseProvider: L20.a_2<GetScaScenarioUseCase>,
            getBlikChallengeUseCaseProvider: L20.a_2<BlikGetChallengeUseCase>,
            confirmBtsTransactionUseCaseProvider: L20.a_2<ConfirmBtsTransactionUseCase>,
            blikConfirmChallengeUseCaseProvider: L20.a_2<BlikConfirmChallengeUseCase>,
            getEncryptedTokenUseCaseProvider: L20.a_2<GetEncryptedTokenUseCase>,
            getIsBiometricsActiveUseCaseProvider: L20.a_2<GetIsBiometricsActiveUseCase>,
            hasBiometricTokenUseCaseProvider: L20.a_2<HasBiometricTokenUseCase>,
            rejectBtsTransactionUseCaseProvider: L20.a_2<RejectBtsTransactionUseCase>,
            timeoutBtsTransactionUseCaseProvider: L20.a_2<TimeoutBtsTransactionUseCase>,
            globalErrorMapperProvider: L20.a_2<GlobalErrorMapper>,
            timeManagerProvider: L20.a_2<TimeManager>,
            timeProviderProvider: L20.a_2<Timestamped>
        ): BlikV2CodeConfirmationViewModelFactory {
            // Only stores the providers; no dependency is resolved here, so creation order of the
            // underlying objects is unaffected.
            return BlikV2CodeConfirmationViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                getScaScenarioUseCaseProvider,
                getBlikChallengeUseCaseProvider,
                confirmBtsTransactionUseCaseProvider,
                blikConfirmChallengeUseCaseProvider,
                getEncryptedTokenUseCaseProvider,
                getIsBiometricsActiveUseCaseProvider,
                hasBiometricTokenUseCaseProvider,
                rejectBtsTransactionUseCaseProvider,
                timeoutBtsTransactionUseCaseProvider,
                globalErrorMapperProvider,
                timeManagerProvider,
                timeProviderProvider
            )
        }

        /**
         * Builds the view model from already-resolved dependencies. It is also what get()
         * delegates to, so the argument order here must match the view model constructor.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getScaScenarioUseCase: GetScaScenarioUseCase,
            getBlikChallengeUseCase: BlikGetChallengeUseCase,
            confirmBtsTransactionUseCase: ConfirmBtsTransactionUseCase,
            blikConfirmChallengeUseCase: BlikConfirmChallengeUseCase,
            getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            hasBiometricTokenUseCase: HasBiometricTokenUseCase,
            rejectBtsTransactionUseCase: RejectBtsTransactionUseCase,
            timeoutBtsTransactionUseCase: TimeoutBtsTransactionUseCase,
            globalErrorMapper: GlobalErrorMapper,
            timeManager: TimeManager,
            timeProvider: Timestamped
        ): BlikV2CodeConfirmationViewModel {
            return BlikV2CodeConfirmationViewModel(
                safeFlowUseCaseDelegate,
                getScaScenarioUseCase,
                getBlikChallengeUseCase,
                confirmBtsTransactionUseCase,
                blikConfirmChallengeUseCase,
                getEncryptedTokenUseCase,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                rejectBtsTransactionUseCase,
                timeoutBtsTransactionUseCase,
                globalErrorMapper,
                timeManager,
                timeProvider
            )
        }
    }
}
