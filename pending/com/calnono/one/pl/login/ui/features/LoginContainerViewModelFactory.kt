/*
 * Dagger factory for LoginContainerViewModel that holds fourteen providers and builds the view
 * model on demand. create only wraps the providers, so nothing is resolved when the factory itself
 * is built. Each get() then calls every provider once, in the order written, and hands the results
 * to provideLoginContainerViewModel, which calls the constructor. Every get() therefore yields a
 * new view model, while whether its dependencies are shared between calls depends on what each
 * provider returns. provideLoginContainerViewModel can also be called directly with ready
 * instances, which bypasses the providers.
 */
package com.calnono.one.pl.login.ui.features

import annotations.MethodMarker
import app.menu.sections.CoroutineScopeProvider
import app.mobileauth2.MobileAuthStateHolder
import app.security.protection.AppProtectionHolder
import app.security.protection.FraudEventReporter
import app.system.BuildVersionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementAppEntriesUseCase
import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import com.calnono.one.pl.domain.session.LiteLogoutMessageManager
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
import com.calnono.one.pl.login.domain.usecase.NextContainerScreenUseCase
import com.calnono.one.pl.login.domain.usecase.RemoveGartaVoInfoUseCase
import com.calnono.one.presentation.event.CoreEventBus
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each constructor parameter is a Provider rather than the dependency itself. This defers
 * resolution until get() and lets one factory serve many requests.
 */
class LoginContainerViewModelFactory(
    private val removeGartaVoInfoUseCaseProvider: Provider<RemoveGartaVoInfoUseCase>,
    private val checkIsDeviceSecureUseCaseProvider: Provider<CheckIsDeviceSecureUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sdkVersionProvider: Provider<BuildVersionProvider>,
    private val mobileAuthHelperProvider: Provider<MobileAuthStateHolder>,
    private val incrementAppEntriesUseCaseProvider: Provider<IncrementAppEntriesUseCase>,
    private val liteLogoutMessageManagerProvider: Provider<LiteLogoutMessageManager>,
    private val nextContainerScreenUseCaseProvider: Provider<NextContainerScreenUseCase>,
    private val fraudEventDetectedUseCaseProvider: Provider<FraudEventDetectedUseCase>,
    private val braladexProtectionHandleProvider: Provider<AppProtectionHolder>,
    private val braladexDetectionExecutorProvider: Provider<FraudEventReporter>,
    private val braladexDetectionHandlerProvider: Provider<BraladexDetectionProvider>,
    private val appScopeProvider: Provider<CoroutineScopeProvider>,
    private val coreEventBusProvider: Provider<CoreEventBus>
) : Factory<LoginContainerViewModel> {

    /**
     * Named arguments make the mapping independent of position. The arguments are evaluated top to
     * bottom, so a provider that throws stops construction before any later provider is called.
     */
    override fun get(): LoginContainerViewModel = provideLoginContainerViewModel(
        removeGartaVoInfoUseCase = removeGartaVoInfoUseCaseProvider.get(),
        checkIsDeviceSecureUseCase = checkIsDeviceSecureUseCaseProvider.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
        sdkVersionProvider = sdkVersionProvider.get(),
        mobileAuthHelper = mobileAuthHelperProvider.get(),
        incrementAppEntriesUseCase = incrementAppEntriesUseCaseProvider.get(),
        liteLogoutMessageManager = liteLogoutMessageManagerProvider.get(),
        nextContainerScreenUseCase = nextContainerScreenUseCaseProvider.get(),
        fraudEventDetectedUseCase = fraudEventDetectedUseCaseProvider.get(),
        braladexProtectionHandle = braladexProtectionHandleProvider.get(),
        braladexDetectionExecutor = braladexDetectionExecutorProvider.get(),
        braladexDetectionHandler = braladexDetectionHandlerProvider.get(),
        appScope = appScopeProvider.get(),
        coreEventBus = coreEventBusProvider.get()
    )

    companion object {
        // Returns a new factory on every call without invoking any provider. The providers are
        // passed positionally, so their order must match the constructor's parameter order.
        @JvmStatic
        @MethodMarker
        fun create(
            removeGartaVoInfoUseCase: Provider<RemoveGartaVoInfoUseCase>,
            checkIsDeviceSecureUseCase: Provider<CheckIsDeviceSecureUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sdkVersionProvider: Provider<BuildVersionProvider>,
            mobileAuthHelper: Provider<MobileAuthStateHolder>,
            incrementAppEntriesUseCase: Provider<IncrementAppEntriesUseCase>,
            liteLogoutMessageManager: Provider<LiteLogoutMessageManager>,
            nextContainerScreenUseCase: Provider<NextContainerScreenUseCase>,
            fraudEventDetectedUseCase: Provider<FraudEventDetectedUseCase>,
            braladexProtectionHandle: Provider<AppProtectionHolder>,
            braladexDetectionExecutor: Provider<FraudEventReporter>,
            braladexDetectionHandler: Provider<BraladexDetectionProvider>,
            appScope: Provider<CoroutineScopeProvider>,
            coreEventBus: Provider<CoreEventBus>
        ): LoginContainerViewModelFactory = LoginContainerViewModelFactory(
            removeGartaVoInfoUseCase,
            checkIsDeviceSecureUseCase,
            safeFlowUseCaseDelegate,
            sdkVersionProvider,
            mobileAuthHelper,
            incrementAppEntriesUseCase,
            liteLogoutMessageManager,
            nextContainerScreenUseCase,
            fraudEventDetectedUseCase,
            braladexProtectionHandle,
            braladexDetectionExecutor,
            braladexDetectionHandler,
            appScope,
            coreEventBus
        )

        // This lacks @JvmStatic, so Java code reaches it through Companion. Its arguments go to
        // the LoginContainerViewModel constructor positionally, so this list must keep the
        // constructor's parameter order.
        @MethodMarker
        fun provideLoginContainerViewModel(
            removeGartaVoInfoUseCase: RemoveGartaVoInfoUseCase,
            checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sdkVersionProvider: BuildVersionProvider,
            mobileAuthHelper: MobileAuthStateHolder,
            incrementAppEntriesUseCase: IncrementAppEntriesUseCase,
            liteLogoutMessageManager: LiteLogoutMessageManager,
            nextContainerScreenUseCase: NextContainerScreenUseCase,
            fraudEventDetectedUseCase: FraudEventDetectedUseCase,
            braladexProtectionHandle: AppProtectionHolder,
            braladexDetectionExecutor: FraudEventReporter,
            braladexDetectionHandler: BraladexDetectionProvider,
            appScope: CoroutineScopeProvider,
            coreEventBus: CoreEventBus
        ): LoginContainerViewModel = LoginContainerViewModel(
            removeGartaVoInfoUseCase,
            checkIsDeviceSecureUseCase,
            safeFlowUseCaseDelegate,
            sdkVersionProvider,
            mobileAuthHelper,
            incrementAppEntriesUseCase,
            liteLogoutMessageManager,
            nextContainerScreenUseCase,
            fraudEventDetectedUseCase,
            braladexProtectionHandle,
            braladexDetectionExecutor,
            braladexDetectionHandler,
            appScope,
            coreEventBus
        )
    }
}
