/*
 * Builds BiometricSetupViewModel instances for Dagger from fifteen Provider fields, resolving
 * dependencies only when a view model is requested rather than when the factory is made. Control
 * runs from create, which stores the providers, to get, which pulls one value from each provider
 * in order and hands them to newBiometricSetupViewModel, which calls the view model constructor.
 * The factory keeps no other state, so repeated get calls share no instances unless a provider
 * itself returns the same object.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import app.welmeno.tracker.WelmeNoTracker
import app.store.Store
import analytics2.AnalyticsTracker
import dagger.internal.Factory as e_2
import biometric.BiometricCryptoHandler
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.CheckBiometricTokenAuthorizationConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.ConfirmBiometricTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.PrepareBiometricTokenConfirmationUseCase
import com.calnono.one.pl.login.domain.usecase.CheckAutologinActiveUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import com.calnono.one.pl.personalarea.domain.security.usecase.SetAutologinActiveUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import javax.inject.Provider as a_2

/**
 * Each field holds a Provider rather than a value, so nothing is looked up until get runs, and
 * every get call asks each provider again. For example, two get calls make two view models, each
 * with its own fifteen provider lookups. The fifteen provider types are all distinct, so passing
 * two values to newBiometricSetupViewModel in the wrong order fails to compile instead of silently
 * swapping dependencies. Adding a dependency means changing the constructor, create, get and
 * newBiometricSetupViewModel together, keeping the same order in all four.
 */
class BiometricSetupViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val getIsBiometricsActiveUseCase: a_2<GetIsBiometricsActiveUseCase>,
    private val checkAutologinActiveUseCase: a_2<CheckAutologinActiveUseCase>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val disableBiometricsUseCase: a_2<DisableBiometricsTokenUseCase>,
    private val prepareBiometricConfirmationUseCase: a_2<PrepareBiometricTokenConfirmationUseCase>,
    private val checkBiometricConfirmationUseCase: a_2<CheckBiometricTokenAuthorizationConfirmationUseCase>,
    private val confirmBiometricUseCase: a_2<ConfirmBiometricTokenUseCase>,
    private val biometricManager: a_2<BiometricCryptoHandler>,
    private val storeEncryptedTokenUseCase: a_2<StoreEncryptedTokenUseCase>,
    private val sharedDataInterface: a_2<Store>,
    private val trackerManager: a_2<AnalyticsTracker>,
    private val polandWelmeNoHomeTracker: a_2<WelmeNoTracker>,
    private val getGlobalUserPrefsFlowUseCase: a_2<GetGlobalUserPrefsFlowUseCase>,
    private val setAutologinActiveUseCase: a_2<SetAutologinActiveUseCase>
) : e_2<BiometricSetupViewModel> {
    /**
     * Provides a [BiometricSetupViewModel] instance.
     */
    override fun get(): BiometricSetupViewModel = newBiometricSetupViewModel(
        safeFlowUseCaseDelegate.get(),
        getIsBiometricsActiveUseCase.get(),
        checkAutologinActiveUseCase.get(),
        globalErrorMapper.get(),
        disableBiometricsUseCase.get(),
        prepareBiometricConfirmationUseCase.get(),
        checkBiometricConfirmationUseCase.get(),
        confirmBiometricUseCase.get(),
        biometricManager.get(),
        storeEncryptedTokenUseCase.get(),
        sharedDataInterface.get(),
        trackerManager.get(),
        polandWelmeNoHomeTracker.get(),
        getGlobalUserPrefsFlowUseCase.get(),
        setAutologinActiveUseCase.get(),
    )

    /**
     * Both helpers are JvmStatic, so Java code can call them as static methods on the factory
     * class. create only copies its provider arguments into a new factory, position by position,
     * and resolves none of them, so a provider that would fail does not fail here.
     * newBiometricSetupViewModel takes already resolved values and forwards them unchanged to the
     * view model constructor, so callers holding plain instances can build a view model without
     * wrapping them in providers. It does no checks of its own, so any validation is left to the
     * view model.
     */
    companion object {

        /**
         * Creates a [BiometricSetupViewModelFactory] from the given providers.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getIsBiometricsActiveUseCase: a_2<GetIsBiometricsActiveUseCase>,
            checkAutologinActiveUseCase: a_2<CheckAutologinActiveUseCase>,
            globalErrorMapper: a_2<GlobalErrorMapper>,
            disableBiometricsUseCase: a_2<DisableBiometricsTokenUseCase>,
            prepareBiometricConfirmationUseCase: a_2<PrepareBiometricTokenConfirmationUseCase>,
            checkBiometricConfirmationUseCase: a_2<CheckBiometricTokenAuthorizationConfirmationUseCase>,
            confirmBiometricUseCase: a_2<ConfirmBiometricTokenUseCase>,
            biometricManager: a_2<BiometricCryptoHandler>,
            storeEncryptedTokenUseCase: a_2<StoreEncryptedTokenUseCase>,
            sharedDataInterface: a_2<Store>,
            trackerManager: a_2<AnalyticsTracker>,
            polandWelmeNoHomeTracker: a_2<WelmeNoTracker>,
            getGlobalUserPrefsFlowUseCase: a_2<GetGlobalUserPrefsFlowUseCase>,
            setAutologinActiveUseCase: a_2<SetAutologinActiveUseCase>,
        ): BiometricSetupViewModelFactory =
            BiometricSetupViewModelFactory(
                safeFlowUseCaseDelegate,
                getIsBiometricsActiveUseCase,
                checkAutologinActiveUseCase,
                globalErrorMapper,
                disableBiometricsUseCase,
                prepareBiometricConfirmationUseCase,
                checkBiometricConfirmationUseCase,
                confirmBiometricUseCase,
                biometricManager,
                storeEncryptedTokenUseCase,
                sharedDataInterface,
                trackerManager,
                polandWelmeNoHomeTracker,
                getGlobalUserPrefsFlowUseCase,
                setAutologinActiveUseCase,
            )

        /**
         * Provides a new [BiometricSetupViewModel] instance.
         */
        @JvmStatic
        fun newBiometricSetupViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            checkAutologinActiveUseCase: CheckAutologinActiveUseCase,
            globalErrorMapper: GlobalErrorMapper,
            disableBiometricsUseCase: DisableBiometricsTokenUseCase,
            prepareBiometricConfirmationUseCase: PrepareBiometricTokenConfirmationUseCase,
            checkBiometricConfirmationUseCase: CheckBiometricTokenAuthorizationConfirmationUseCase,
            confirmBiometricUseCase: ConfirmBiometricTokenUseCase,
            biometricManager: BiometricCryptoHandler,
            storeEncryptedTokenUseCase: StoreEncryptedTokenUseCase,
            sharedDataInterface: Store,
            trackerManager: AnalyticsTracker,
            polandWelmeNoHomeTracker: WelmeNoTracker,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            setAutologinActiveUseCase: SetAutologinActiveUseCase,
        ): BiometricSetupViewModel =
            BiometricSetupViewModel(
                safeFlowUseCaseDelegate,
                getIsBiometricsActiveUseCase,
                checkAutologinActiveUseCase,
                globalErrorMapper,
                disableBiometricsUseCase,
                prepareBiometricConfirmationUseCase,
                checkBiometricConfirmationUseCase,
                confirmBiometricUseCase,
                biometricManager,
                storeEncryptedTokenUseCase,
                sharedDataInterface,
                trackerManager,
                polandWelmeNoHomeTracker,
                getGlobalUserPrefsFlowUseCase,
                setAutologinActiveUseCase
            )
    }
}
