/*
 * Builds BlikV2CodeConfirmationViewModel instances from thirteen providers: the use cases for the
 * SCA scenario, challenges, confirming, rejecting and timing out the transaction, token and
 * biometric checks, error mapping and time. create() only wraps the providers in a factory, and
 * get() resolves them when the view model is needed. newInstance() then passes the resolved values
 * to the view model constructor in one fixed positional order. A new constructor dependency has to
 * be added in four places: the constructor, create, get and newInstance. All thirteen types
 * differ, so a misplaced argument fails to compile instead of wiring the wrong object.
 */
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
 * Keeps Providers rather than resolved objects, so nothing is created until get() is called.
 */
class BlikV2CodeConfirmationViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val getScaScenarioUseCaseProvider: javax.inject.Provider<GetScaScenarioUseCase>,
    private val getBlikChallengeUseCaseProvider: javax.inject.Provider<BlikGetChallengeUseCase>,
    private val confirmBtsTransactionUseCaseProvider: javax.inject.Provider<ConfirmBtsTransactionUseCase>,
    private val blikConfirmChallengeUseCaseProvider: javax.inject.Provider<BlikConfirmChallengeUseCase>,
    private val getEncryptedTokenUseCaseProvider: javax.inject.Provider<GetEncryptedTokenUseCase>,
    private val getIsBiometricsActiveUseCaseProvider: javax.inject.Provider<GetIsBiometricsActiveUseCase>,
    private val hasBiometricTokenUseCaseProvider: javax.inject.Provider<HasBiometricTokenUseCase>,
    private val rejectBtsTransactionUseCaseProvider: javax.inject.Provider<RejectBtsTransactionUseCase>,
    private val timeoutBtsTransactionUseCaseProvider: javax.inject.Provider<TimeoutBtsTransactionUseCase>,
    private val globalErrorMapperProvider: javax.inject.Provider<GlobalErrorMapper>,
    private val timeManagerProvider: javax.inject.Provider<TimeManager>,
    private val timeProviderProvider: javax.inject.Provider<Timestamped>,
) : dagger.internal.Factory<BlikV2CodeConfirmationViewModel> {
    /**
     * Calls every provider's get() on each call. Whether that yields new or shared objects is up
     * to the providers' own scoping, not this class.
     */
    override fun get(): BlikV2CodeConfirmationViewModel {
        // Delegates to newInstance so that get() and any direct callers build the view model the
        // same way.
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
     * Static entry points, so callers can build the factory or the view model without holding a
     * factory instance.
     */
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            getScaScenarioUseCaseProvider: javax.inject.Provider<GetScaScenarioUseCase>,
            getBlikChallengeUseCaseProvider: javax.inject.Provider<BlikGetChallengeUseCase>,
            confirmBtsTransactionUseCaseProvider: javax.inject.Provider<ConfirmBtsTransactionUseCase>,
            blikConfirmChallengeUseCaseProvider: javax.inject.Provider<BlikConfirmChallengeUseCase>,
            getEncryptedTokenUseCaseProvider: javax.inject.Provider<GetEncryptedTokenUseCase>,
            getIsBiometricsActiveUseCaseProvider: javax.inject.Provider<GetIsBiometricsActiveUseCase>,
            hasBiometricTokenUseCaseProvider: javax.inject.Provider<HasBiometricTokenUseCase>,
            rejectBtsTransactionUseCaseProvider: javax.inject.Provider<RejectBtsTransactionUseCase>,
            timeoutBtsTransactionUseCaseProvider: javax.inject.Provider<TimeoutBtsTransactionUseCase>,
            globalErrorMapperProvider: javax.inject.Provider<GlobalErrorMapper>,
            timeManagerProvider: javax.inject.Provider<TimeManager>,
            timeProviderProvider: javax.inject.Provider<Timestamped>
        ): BlikV2CodeConfirmationViewModelFactory {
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
         * Use this when the dependencies are already resolved. It bypasses the providers entirely.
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
            // The argument order must match the view model constructor exactly: safe-flow delegate
            // first, the timestamp source last.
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
