/*
 * Builds NotificationRowViewModel instances through the Dagger Factory interface. The factory
 * keeps one Provider for each of the six dependencies. get() resolves each provider when it is
 * called and passes the results, in constructor order, to newNotificationRowViewModel, so every
 * get() returns a new view model. create() only wraps the providers, and nothing is resolved until
 * get() runs.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import app.store.Store
import renrato.PersonalAreaSettingsTracker
import permission.PermissionChecker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.usecase.GetEnabledNotificationPermissionUseCase
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import javax.inject.Provider

/**
 * The constructor parameters must stay in the same order as the view model's constructor
 * parameters, because they are forwarded by position.
 */
class NotificationRowViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val permissionsManagerProvider: Provider<PermissionChecker>,
    private val getEnabledNotificationPermissionUseCaseProvider: Provider<GetEnabledNotificationPermissionUseCase>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val personalAreaSettingsTrackerProvider: Provider<PersonalAreaSettingsTracker>
): Factory<NotificationRowViewModel> {
    /**
     * Calls get() on all six providers each time, so each dependency is resolved again for every
     * view model built.
     */
    override fun get(): NotificationRowViewModel {
        return newNotificationRowViewModel(
            safeFlowUseCaseDelegateProvider.get(),
            permissionsManagerProvider.get(),
            getEnabledNotificationPermissionUseCaseProvider.get(),
            sharedDataInterfaceProvider.get(),
            stringLoaderProvider.get(),
            personalAreaSettingsTrackerProvider.get()
        )
    }

    companion object {

        /**
         * A static entry point for Java-style callers; it stores the providers without calling any
         * of them.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            permissionsManager: Provider<PermissionChecker>,
            getEnabledNotificationPermissionUseCase: Provider<GetEnabledNotificationPermissionUseCase>,
            sharedDataInterface: Provider<Store>,
            stringLoader: Provider<LocalizedStrings>,
            personalAreaSettingsTracker: Provider<PersonalAreaSettingsTracker>,
        ): NotificationRowViewModelFactory {
            return NotificationRowViewModelFactory(
                safeFlowUseCaseDelegate,
                permissionsManager,
                getEnabledNotificationPermissionUseCase,
                sharedDataInterface,
                stringLoader,
                personalAreaSettingsTracker,
            )
        }

        /**
         * The single place where the view model constructor is called, shared by get() and any
         * direct callers.
         */
        @JvmStatic
        fun newNotificationRowViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            permissionsManager: PermissionChecker,
            getEnabledNotificationPermissionUseCase: GetEnabledNotificationPermissionUseCase,
            sharedDataInterface: Store,
            stringLoader: LocalizedStrings,
            personalAreaSettingsTracker: PersonalAreaSettingsTracker,
        ): NotificationRowViewModel {
            // The arguments go to the constructor by position, so adding or reordering a
            // dependency means changing this call, get() and create() together.
            return NotificationRowViewModel(
                safeFlowUseCaseDelegate,
                permissionsManager,
                getEnabledNotificationPermissionUseCase,
                sharedDataInterface,
                stringLoader,
                personalAreaSettingsTracker,
            )
        }
    }

}
