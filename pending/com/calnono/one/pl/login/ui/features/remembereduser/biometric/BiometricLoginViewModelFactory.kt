/*
 * Builds BiometricLoginViewModel instances for dependency injection by holding one
 * javax.inject.Provider per dependency and resolving them only when a view model is requested. The
 * class implements Dagger's Factory, so an injector can call get() whenever it needs a view model.
 * get() resolves all 29 providers and passes the results to the companion's createViewModel, which
 * forwards them unchanged to the BiometricLoginViewModel constructor. The companion's create
 * builds the factory itself from the same 29 providers. Every list of dependencies here matches by
 * position, not by name, so all four lists must keep the same order.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import dagger.internal.Factory
import annotations.MethodMarker
import app.config.NodeLookup
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.ShouldShowZensaBexToastOnLoginUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.CheckAutologinActiveUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginMaintenanceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginVisibleUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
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
import com.calnono.one.pl.login.domain.usecase.RemoveEncryptedTokenUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationCountUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import permission.PermissionChecker
import javax.inject.Provider

/**
 * The constructor stores the providers and resolves none of them, so building the factory has no
 * side effects on the dependencies. Each field is a separate provider, so nothing is shared
 * between fields. Some field names differ from the matching parameter names in the companion
 * functions: appConfigRepositoryProvider holds a NodeLookup, and
 * checkAutologinActiveUseCaseProvider receives create's checkAutoLoginUseCase. The types and the
 * positions decide the wiring. To add or remove a dependency, change this list, both companion
 * parameter lists, and the argument lists in get(), create and createViewModel at the same
 * position.
 */
class BiometricLoginViewModelFactory(
    private val localGartaVoInfoUseCaseProvider: Provider<LocalGartaVoInfoUseCase>,
    private val loginUseCaseProvider: Provider<LoginUseCase>,
    private val authenticateInitUseCaseProvider: Provider<AuthenticateInitUseCase>,
    private val authenticateUseCaseProvider: Provider<AuthenticateUseCase>,
    private val loginPinUseCaseProvider: Provider<LoginPinUseCase>,
    private val confirmChallengeUseCaseProvider: Provider<ConfirmChallengeUseCase>,
    private val getPendingChallengeUseCaseProvider: Provider<GetPendingChallengeUseCase>,
    private val registerPushTokenUseCaseProvider: Provider<RegisterPushTokenUseCase>,
    private val localTermsAndConditionsVersionUseCaseProvider: Provider<LocalTermsAndConditionsVersionUseCase>,
    private val getTermsAndConditionsUseCaseProvider: Provider<GetTermsAndConditionsUseCase>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
    private val appConfigRepositoryProvider: Provider<NodeLookup>,
    private val checkIsBlikBeforeLoginVisibleUseCaseProvider: Provider<CheckIsBlikBeforeLoginVisibleUseCase>,
    private val checkIsBlikBeforeLoginMaintenanceUseCaseProvider: Provider<CheckIsBlikBeforeLoginMaintenanceUseCase>,
    private val getEncryptedTokenUseCaseProvider: Provider<GetEncryptedTokenUseCase>,
    private val getRibbonTextUseCaseProvider: Provider<GetRibbonTextUseCase>,
    private val deleteBiometricTokenUseCaseProvider: Provider<DeleteBiometricTokenUseCase>,
    private val getIsBiometricsActiveUseCaseProvider: Provider<GetIsBiometricsActiveUseCase>,
    private val hasBiometricTokenUseCaseProvider: Provider<HasBiometricTokenUseCase>,
    private val getNotificationCountUseCaseProvider: Provider<UnauthorizedGetNotificationCountUseCase>,
    private val getBraraVioToastInfoWasDisplayedUseCaseProvider: Provider<GetBraraVioToastInfoWasDisplayedUseCase>,
    private val setBraraVioToastWatchedUseCaseProvider: Provider<SetBraraVioToastWatchedUseCase>,
    private val shouldShowZensaBexToastOnLoginUseCaseProvider: Provider<ShouldShowZensaBexToastOnLoginUseCase>,
    private val isBlikBeforeLoginEnabledUseCaseProvider: Provider<IsBlikBeforeLoginEnabledUseCase>,
    private val onePermissionsManagerProvider: Provider<PermissionChecker>,
    private val removeEncryptedTokenUseCaseProvider: Provider<RemoveEncryptedTokenUseCase>,
    private val checkAutologinActiveUseCaseProvider: Provider<CheckAutologinActiveUseCase>,
    private val checkIsDeviceSecureUseCaseProvider: Provider<CheckIsDeviceSecureUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<BiometricLoginViewModel> {
    // Each call builds a new BiometricLoginViewModel through a constructor call, and the factory
    // keeps no reference to it. Whether the dependencies passed in are fresh or shared depends on
    // how each provider is bound, not on this class. For example, calling get() twice gives two
    // distinct view models. Those two view models may still hold the same GlobalErrorMapper if its
    // provider returns a single instance.
    override fun get(): BiometricLoginViewModel {
        // Kotlin evaluates these arguments left to right, so the providers are resolved in the
        // order listed, from localGartaVoInfoUseCaseProvider to safeFlowUseCaseDelegateProvider.
        // If any provider's get() throws, the providers after it are never resolved,
        // createViewModel is not called, and the exception reaches the caller of get(). The order
        // here must match createViewModel's parameter order, because the values are passed by
        // position.
        return createViewModel(
            localGartaVoInfoUseCaseProvider.get(),
            loginUseCaseProvider.get(),
            authenticateInitUseCaseProvider.get(),
            authenticateUseCaseProvider.get(),
            loginPinUseCaseProvider.get(),
            confirmChallengeUseCaseProvider.get(),
            getPendingChallengeUseCaseProvider.get(),
            registerPushTokenUseCaseProvider.get(),
            localTermsAndConditionsVersionUseCaseProvider.get(),
            getTermsAndConditionsUseCaseProvider.get(),
            globalErrorMapperProvider.get(),
            appConfigRepositoryProvider.get(),
            checkIsBlikBeforeLoginVisibleUseCaseProvider.get(),
            checkIsBlikBeforeLoginMaintenanceUseCaseProvider.get(),
            getEncryptedTokenUseCaseProvider.get(),
            getRibbonTextUseCaseProvider.get(),
            deleteBiometricTokenUseCaseProvider.get(),
            getIsBiometricsActiveUseCaseProvider.get(),
            hasBiometricTokenUseCaseProvider.get(),
            getNotificationCountUseCaseProvider.get(),
            getBraraVioToastInfoWasDisplayedUseCaseProvider.get(),
            setBraraVioToastWatchedUseCaseProvider.get(),
            shouldShowZensaBexToastOnLoginUseCaseProvider.get(),
            isBlikBeforeLoginEnabledUseCaseProvider.get(),
            onePermissionsManagerProvider.get(),
            removeEncryptedTokenUseCaseProvider.get(),
            checkAutologinActiveUseCaseProvider.get(),
            checkIsDeviceSecureUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    // The companion holds two construction steps. create turns 29 providers into a factory, and
    // createViewModel turns 29 resolved dependencies into a view model. Keeping createViewModel
    // separate from get() means a caller that already holds the resolved objects can build a view
    // model without any providers. Neither function checks, caches or transforms its arguments.
    // Each one makes exactly one constructor call with the arguments in the order received.
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
            getLoginUseCase: Provider<LoginUseCase>,
            getAuthenticateInitUseCase: Provider<AuthenticateInitUseCase>,
            getAuthenticateUseCase: Provider<AuthenticateUseCase>,
            loginPinUseCase: Provider<LoginPinUseCase>,
            confirmChallengeUseCase: Provider<ConfirmChallengeUseCase>,
            getPendingChallengeUseCase: Provider<GetPendingChallengeUseCase>,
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
            getIsBiometricsActiveUseCase: Provider<GetIsBiometricsActiveUseCase>,
            hasBiometricTokenUseCase: Provider<HasBiometricTokenUseCase>,
            getNotificationCountUseCase: Provider<UnauthorizedGetNotificationCountUseCase>,
            getBraraVioToastInfoWasDisplayedUseCase: Provider<GetBraraVioToastInfoWasDisplayedUseCase>,
            setBraraVioToastWatchedUseCase: Provider<SetBraraVioToastWatchedUseCase>,
            shouldShowZensaBexToastOnLoginUseCase: Provider<ShouldShowZensaBexToastOnLoginUseCase>,
            isBlikBeforeLoginEnabledUseCase: Provider<IsBlikBeforeLoginEnabledUseCase>,
            onePermissionsManager: Provider<PermissionChecker>,
            removeEncryptedTokenUseCase: Provider<RemoveEncryptedTokenUseCase>,
            checkAutoLoginUseCase: Provider<CheckAutologinActiveUseCase>,
            checkIsDeviceSecureUseCase: Provider<CheckIsDeviceSecureUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): BiometricLoginViewModelFactory = BiometricLoginViewModelFactory(
            localGartaVoInfoUseCase,
            getLoginUseCase,
            getAuthenticateInitUseCase,
            getAuthenticateUseCase,
            loginPinUseCase,
            confirmChallengeUseCase,
            getPendingChallengeUseCase,
            registerPushTokenUseCase,
            localTermsAndConditionsVersionUseCase,
            getTermsAndConditionsUseCase,
            errorMapper,
            appConfigRepository,
            checkIsBlikBeforeLoginVisibleUseCase,
            checkIsBlikBeforeLoginMaintenanceUseCase,
            getEncryptedTokenUseCase,
            getRibbonTextUseCase,
            deleteBiometricTokenUseCase,
            getIsBiometricsActiveUseCase,
            hasBiometricTokenUseCase,
            getNotificationCountUseCase,
            getBraraVioToastInfoWasDisplayedUseCase,
            setBraraVioToastWatchedUseCase,
            shouldShowZensaBexToastOnLoginUseCase,
            isBlikBeforeLoginEnabledUseCase,
            onePermissionsManager,
            removeEncryptedTokenUseCase,
            checkAutoLoginUseCase,
            checkIsDeviceSecureUseCase,
            safeFlowUseCaseDelegate
        )

        @MethodMarker
        fun createViewModel(
            localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
            getLoginUseCase: LoginUseCase,
            getAuthenticateInitUseCase: AuthenticateInitUseCase,
            getAuthenticateUseCase: AuthenticateUseCase,
            loginPinUseCase: LoginPinUseCase,
            confirmChallengeUseCase: ConfirmChallengeUseCase,
            getPendingChallengeUseCase: GetPendingChallengeUseCase,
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
            getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
            hasBiometricTokenUseCase: HasBiometricTokenUseCase,
            getNotificationCountUseCase: UnauthorizedGetNotificationCountUseCase,
            getBraraVioToastInfoWasDisplayedUseCase: GetBraraVioToastInfoWasDisplayedUseCase,
            setBraraVioToastWatchedUseCase: SetBraraVioToastWatchedUseCase,
            shouldShowZensaBexToastOnLoginUseCase: ShouldShowZensaBexToastOnLoginUseCase,
            isBlikBeforeLoginEnabledUseCase: IsBlikBeforeLoginEnabledUseCase,
            onePermissionsManager: PermissionChecker,
            removeEncryptedTokenUseCase: RemoveEncryptedTokenUseCase,
            checkAutoLoginUseCase: CheckAutologinActiveUseCase,
            checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BiometricLoginViewModel =
            BiometricLoginViewModel(
                localGartaVoInfoUseCase,
                getLoginUseCase,
                getAuthenticateInitUseCase,
                getAuthenticateUseCase,
                loginPinUseCase,
                confirmChallengeUseCase,
                getPendingChallengeUseCase,
                registerPushTokenUseCase,
                localTermsAndConditionsVersionUseCase,
                getTermsAndConditionsUseCase,
                errorMapper,
                appConfigRepository,
                checkIsBlikBeforeLoginVisibleUseCase,
                checkIsBlikBeforeLoginMaintenanceUseCase,
                getEncryptedTokenUseCase,
                getRibbonTextUseCase,
                deleteBiometricTokenUseCase,
                getIsBiometricsActiveUseCase,
                hasBiometricTokenUseCase,
                getNotificationCountUseCase,
                getBraraVioToastInfoWasDisplayedUseCase,
                setBraraVioToastWatchedUseCase,
                shouldShowZensaBexToastOnLoginUseCase,
                isBlikBeforeLoginEnabledUseCase,
                onePermissionsManager,
                removeEncryptedTokenUseCase,
                checkAutoLoginUseCase,
                checkIsDeviceSecureUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
