/*
 * Supplies PolandOapTorlaDorViewModel instances to Dagger from eight Providers, one per view model
 * constructor argument. create only wraps the providers in a factory; each get call resolves all
 * eight and hands the values to newInstance, which calls the constructor directly. The argument
 * lists in the constructor, create, get and newInstance are positional and must stay in the view
 * model's parameter order, so adding or removing a dependency means editing all four.
 */
package com.calnono.one.pl.oap.ui.torlador.view

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.oap.domain.usecase.ValidatePinBiometricsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.common.time.Timestamped

/**
 * Two time dependencies are kept apart: timeManager is a TimeManager and timeProvider is a
 * Timestamped, and both are passed on to the view model.
 */
class PolandOapTorlaDorViewModelFactory(
    private val validatePinBiometricsUseCase: Provider<ValidatePinBiometricsUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val timeManager: Provider<TimeManager>,
    private val getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
    private val hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
    private val timeProvider: Provider<Timestamped>
) : Factory<PolandOapTorlaDorViewModel> {

    /**
     * Every call resolves each Provider and builds a new PolandOapTorlaDorViewModel. Nothing
     * is cached here.
     */
    override fun get(): PolandOapTorlaDorViewModel {
        // Providers are resolved in constructor order; whether each value is shared or fresh
        // depends on how that provider is bound, not on this factory.
        return newInstance(
            validatePinBiometricsUseCase.get(),
            globalErrorMapper.get(),
            getEncryptedTokenUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            timeManager.get(),
            getIsBiometricsActiveUseCase.get(),
            hasBiometricTokenUseCase.get(),
            timeProvider.get(),
        )
    }

    companion object {

        /**
         * Only stores the providers, so no use case is built until get runs.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            validatePinBiometricsUseCase: Provider<ValidatePinBiometricsUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            timeManager: Provider<TimeManager>,
            getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
            hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
            timeProvider: Provider<Timestamped>
        ): PolandOapTorlaDorViewModelFactory {
            return PolandOapTorlaDorViewModelFactory(
                validatePinBiometricsUseCase,
                globalErrorMapper,
                getEncryptedTokenUseCase,
                safeFlowUseCaseDelegate,
                timeManager,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                timeProvider,
            )
        }


        @MethodMarker
        fun newInstance(
            validatePinBiometricsUseCase: ValidatePinBiometricsUseCase,
            globalErrorMapper: GlobalErrorMapper,
            getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeManager: TimeManager,
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            hasBiometricTokenUseCase: HasBiometricTokenUseCase,
            timeProvider: Timestamped
        ): PolandOapTorlaDorViewModel {
            return PolandOapTorlaDorViewModel(
                validatePinBiometricsUseCase,
                globalErrorMapper,
                getEncryptedTokenUseCase,
                safeFlowUseCaseDelegate,
                timeManager,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                timeProvider,
            )
        }
    }
}
