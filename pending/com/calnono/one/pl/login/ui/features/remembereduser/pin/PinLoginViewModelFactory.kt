/*
 * Builds PinLoginViewModel instances for a dependency-injection graph that supplies every
 * collaborator as a javax.inject Provider. The class keeps twenty-six providers, and its get()
 * method resolves each one and hands the resulting objects to the static provideInstance, which
 * calls the ViewModel constructor. The static create method is the other entry point and wraps the
 * same providers into a new factory. All four argument lists (constructor, get, create,
 * provideInstance) share one positional order that mirrors the PinLoginViewModel constructor. A
 * dependency therefore has to be added, removed or moved in all of them together.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.pin

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import app.config.NodeLookup
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.ShouldShowZensaBexToastOnLoginUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginMaintenanceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginVisibleUseCase
import com.calnono.one.pl.login.domain.usecase.ConfirmChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.DeleteBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.GetRibbonTextUseCase
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.IsBlikBeforeLoginEnabledUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.LocalTermsAndConditionsVersionUseCase
import com.calnono.one.pl.login.domain.usecase.LoginPinUseCase
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationCountUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import permission.PermissionChecker

/**
 * Stores providers rather than resolved objects, so constructing this factory resolves none of the
 * use cases; each one is obtained only when get() runs. Implementing dagger.internal.Factory makes
 * the class itself usable as a Provider of PinLoginViewModel. Several property names differ from
 * their types: getLoginUseCase holds a Provider of LoginUseCase, and appConfigRepository holds a
 * Provider of NodeLookup. Only position links the lists below, so renaming a property here does
 * not force renaming its counterparts elsewhere.
 */
class PinLoginViewModelFactory(
    private val localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
    private val getLoginUseCase: Provider<LoginUseCase>,
    private val getAuthenticateInitUseCase: Provider<AuthenticateInitUseCase>,
    private val getAuthenticateUseCase: Provider<AuthenticateUseCase>,
    private val loginPinUseCase: Provider<LoginPinUseCase>,
    private val confirmChallengeUseCase: Provider<ConfirmChallengeUseCase>,
    private val getPendingChallengeUseCase: Provider<GetPendingChallengeUseCase>,
    private val getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
    private val registerPushTokenUseCase: Provider<RegisterPushTokenUseCase>,
    private val localTermsAndConditionsVersionUseCase: Provider<LocalTermsAndConditionsVersionUseCase>,
    private val getTermsAndConditionsUseCase: Provider<GetTermsAndConditionsUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val appConfigRepository: Provider<NodeLookup>,
    private val checkIsBlikBeforeLoginVisibleUseCase: Provider<CheckIsBlikBeforeLoginVisibleUseCase>,
    private val checkIsBlikBeforeLoginMaintenanceUseCase: Provider<CheckIsBlikBeforeLoginMaintenanceUseCase>,
    private val getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
    private val getRibbonTextUseCase: Provider<GetRibbonTextUseCase>,
    private val deleteBiometricTokenUseCase: Provider<DeleteBiometricTokenUseCase>,
    private val hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
    private val getNotificationCountUseCase: Provider<UnauthorizedGetNotificationCountUseCase>,
    private val getShowBraraVioToastInfoStatusUseCase: Provider<GetBraraVioToastInfoWasDisplayedUseCase>,
    private val setBraraVioToastWatchedUseCase: Provider<SetBraraVioToastWatchedUseCase>,
    private val shouldShowZensaBexToastOnLoginUseCase: Provider<ShouldShowZensaBexToastOnLoginUseCase>,
    private val isBlikBeforeLoginEnabledUseCase: Provider<IsBlikBeforeLoginEnabledUseCase>,
    private val onePermissionsManager: Provider<PermissionChecker>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<PinLoginViewModel> {
    // Calls get() on all twenty-six providers in declaration order, since Kotlin evaluates
    // arguments left to right, and passes the results to provideInstance, so every call returns a
    // newly constructed PinLoginViewModel. Calling get() twice therefore produces two distinct
    // ViewModel objects and 52 provider lookups. Whether the use cases inside those ViewModels are
    // shared or fresh depends on how each provider is bound, not on this class. If any provider
    // throws, the exception leaves this method, no ViewModel is built, and the providers earlier
    // in the list have already been resolved.
    override fun `get`(): PinLoginViewModel = provideInstance(
        localGartaVoInfoUseCase.get(),
        getLoginUseCase.get(),
        getAuthenticateInitUseCase.get(),
        getAuthenticateUseCase.get(),
        loginPinUseCase.get(),
        confirmChallengeUseCase.get(),
        getPendingChallengeUseCase.get(),
        getIsBiometricsActiveUseCase.get(),
        registerPushTokenUseCase.get(),
        localTermsAndConditionsVersionUseCase.get(),
        getTermsAndConditionsUseCase.get(),
        errorMapper.get(),
        appConfigRepository.get(),
        checkIsBlikBeforeLoginVisibleUseCase.get(),
        checkIsBlikBeforeLoginMaintenanceUseCase.get(),
        getEncryptedTokenUseCase.get(),
        getRibbonTextUseCase.get(),
        deleteBiometricTokenUseCase.get(),
        hasBiometricTokenUseCase.get(),
        getNotificationCountUseCase.get(),
        getShowBraraVioToastInfoStatusUseCase.get(),
        setBraraVioToastWatchedUseCase.get(),
        shouldShowZensaBexToastOnLoginUseCase.get(),
        isBlikBeforeLoginEnabledUseCase.get(),
        onePermissionsManager.get(),
        safeFlowUseCaseDelegate.get()
    )

    // Static helpers; @JvmStatic exposes both as static methods on the class for Java callers, in
    // addition to the usual companion-object access from Kotlin.
    companion object {
        // Wraps the given providers in a new factory without resolving any of them. The arguments
        // are forwarded by position into the primary constructor, so the parameter order here has
        // to stay identical to the property order declared above. For example, swapping
        // errorMapper and appConfigRepository in only one place makes the call fail to type-check,
        // because Java's Provider is invariant and Provider of GlobalErrorMapper cannot stand in
        // for Provider of NodeLookup.
        @MethodMarker
        @JvmStatic
        fun create(
            localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
            getLoginUseCase: Provider<LoginUseCase>,
            getAuthenticateInitUseCase: Provider<AuthenticateInitUseCase>,
            getAuthenticateUseCase: Provider<AuthenticateUseCase>,
            loginPinUseCase: Provider<LoginPinUseCase>,
            confirmChallengeUseCase: Provider<ConfirmChallengeUseCase>,
            getPendingChallengeUseCase: Provider<GetPendingChallengeUseCase>,
            getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
            registerPushTokenUseCase: Provider<RegisterPushTokenUseCase>,
            localTermsAndConditionsVersionUseCase: Provider<LocalTermsAndConditionsVersionUseCase>,
            getTermsAndConditionsUseCase: Provider<GetTermsAndConditionsUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            appConfigRepository: Provider<NodeLookup>,
            checkIsBlikBeforeLoginVisibleUseCase: Provider<CheckIsBlikBeforeLoginVisibleUseCase>,
            checkIsBlikBeforeLoginMaintenanceUseCase: Provider<CheckIsBlikBeforeLoginMaintenanceUseCase>,
            getEncryptedTokenUseCase: Provider<GetEncryptedTokenUseCase>,
            getRibbonTextUseCase: Provider<GetRibbonTextUseCase>,
            deleteBiometricTokenUseCase: Provider<DeleteBiometricTokenUseCase>,
            hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
            getNotificationCountUseCase: Provider<UnauthorizedGetNotificationCountUseCase>,
            getShowBraraVioToastInfoStatusUseCase: Provider<GetBraraVioToastInfoWasDisplayedUseCase>,
            setBraraVioToastWatchedUseCase: Provider<SetBraraVioToastWatchedUseCase>,
            shouldShowZensaBexToastOnLoginUseCase: Provider<ShouldShowZensaBexToastOnLoginUseCase>,
            isBlikBeforeLoginEnabledUseCase: Provider<IsBlikBeforeLoginEnabledUseCase>,
            onePermissionsManager: Provider<PermissionChecker>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): PinLoginViewModelFactory = PinLoginViewModelFactory(localGartaVoInfoUseCase, getLoginUseCase,
            getAuthenticateInitUseCase, getAuthenticateUseCase, loginPinUseCase, confirmChallengeUseCase,
            getPendingChallengeUseCase, getIsBiometricsActiveUseCase, registerPushTokenUseCase,
            localTermsAndConditionsVersionUseCase, getTermsAndConditionsUseCase, errorMapper,
            appConfigRepository, checkIsBlikBeforeLoginVisibleUseCase, checkIsBlikBeforeLoginMaintenanceUseCase,
            getEncryptedTokenUseCase, getRibbonTextUseCase, deleteBiometricTokenUseCase,
            hasBiometricTokenUseCase, getNotificationCountUseCase, getShowBraraVioToastInfoStatusUseCase,
            setBraraVioToastWatchedUseCase, shouldShowZensaBexToastOnLoginUseCase,
            isBlikBeforeLoginEnabledUseCase, onePermissionsManager, safeFlowUseCaseDelegate)

        // Builds the ViewModel directly from already-resolved instances, so it can be called
        // without any Provider layer; get() relies on it after resolving its providers. Arguments
        // go to the PinLoginViewModel constructor by position, so this parameter order must match
        // that constructor's order. Nothing is cached here: each call constructs a new
        // PinLoginViewModel from whatever objects it receives, and the same objects passed in
        // twice end up shared by both resulting ViewModels.
        @MethodMarker
        @JvmStatic
        fun provideInstance(
            localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
            getLoginUseCase: LoginUseCase,
            getAuthenticateInitUseCase: AuthenticateInitUseCase,
            getAuthenticateUseCase: AuthenticateUseCase,
            loginPinUseCase: LoginPinUseCase,
            confirmChallengeUseCase: ConfirmChallengeUseCase,
            getPendingChallengeUseCase: GetPendingChallengeUseCase,
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            registerPushTokenUseCase: RegisterPushTokenUseCase,
            localTermsAndConditionsVersionUseCase: LocalTermsAndConditionsVersionUseCase,
            getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
            errorMapper: GlobalErrorMapper,
            appConfigRepository: NodeLookup,
            checkIsBlikBeforeLoginVisibleUseCase: CheckIsBlikBeforeLoginVisibleUseCase,
            checkIsBlikBeforeLoginMaintenanceUseCase: CheckIsBlikBeforeLoginMaintenanceUseCase,
            getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
            getRibbonTextUseCase: GetRibbonTextUseCase,
            deleteBiometricTokenUseCase: DeleteBiometricTokenUseCase,
            hasBiometricTokenUseCase: HasBiometricTokenUseCase,
            getNotificationCountUseCase: UnauthorizedGetNotificationCountUseCase,
            getShowBraraVioToastInfoStatusUseCase: GetBraraVioToastInfoWasDisplayedUseCase,
            setBraraVioToastWatchedUseCase: SetBraraVioToastWatchedUseCase,
            shouldShowZensaBexToastOnLoginUseCase: ShouldShowZensaBexToastOnLoginUseCase,
            isBlikBeforeLoginEnabledUseCase: IsBlikBeforeLoginEnabledUseCase,
            onePermissionsManager: PermissionChecker,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): PinLoginViewModel = PinLoginViewModel(localGartaVoInfoUseCase, getLoginUseCase,
            getAuthenticateInitUseCase, getAuthenticateUseCase, loginPinUseCase, confirmChallengeUseCase,
            getPendingChallengeUseCase, getIsBiometricsActiveUseCase, registerPushTokenUseCase,
            localTermsAndConditionsVersionUseCase, getTermsAndConditionsUseCase, errorMapper,
            appConfigRepository, checkIsBlikBeforeLoginVisibleUseCase, checkIsBlikBeforeLoginMaintenanceUseCase,
            getEncryptedTokenUseCase, getRibbonTextUseCase, deleteBiometricTokenUseCase,
            hasBiometricTokenUseCase, getNotificationCountUseCase, getShowBraraVioToastInfoStatusUseCase,
            setBraraVioToastWatchedUseCase, shouldShowZensaBexToastOnLoginUseCase,
            isBlikBeforeLoginEnabledUseCase, onePermissionsManager, safeFlowUseCaseDelegate)
    }
}
