/*
 * Builds PolandNotificationsSettingsContainerViewModel instances for Dagger from nine providers,
 * one for each constructor dependency. create stores the providers in a new factory. get then
 * resolves every provider and hands the resolved objects to newInstance, which calls the view
 * model constructor. Because resolution happens inside get, each call yields a fresh view model,
 * and a provider that itself returns new objects yields new dependencies too. Arguments pass by
 * position in the same order at every step, so the parameter order here must match the view model
 * constructor.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24ProductContextUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24ProductsUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetNotificationTypesUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.IsBlikNotificationCategoryAvailableUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.SetNotificationTypesUseCase
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.Alerts24ProductGroupsBuilder
import permission.PermissionChecker

/**
 * Holds providers, not instances, so no dependency is created until get is called. The fields keep
 * the order of the constructor parameters they feed.
 */
internal class PolandNotificationsSettingsContainerViewModelFactory(
    private val getAlerts24ProductsUseCase: a_2<GetAlerts24ProductsUseCase>,
    private val safeFlowUseCaseDelegate: a_2<PolandSafeFlowUseCaseDelegate>,
    private val alerts24ProductsProvider: a_2<Alerts24ProductGroupsBuilder>,
    private val getAlerts24ProductContextUseCase: a_2<GetAlerts24ProductContextUseCase>,
    private val getNotificationTypesUseCase: a_2<GetNotificationTypesUseCase>,
    private val setNotificationTypesUseCase: a_2<SetNotificationTypesUseCase>,
    private val getIsCompanyContextUseCase: a_2<GetIsCompanyContextUseCase>,
    private val isBlikNotificationCategoryAvailableUseCase: a_2<IsBlikNotificationCategoryAvailableUseCase>,
    private val onePermissionsManager: a_2<PermissionChecker>
) : e_2<PolandNotificationsSettingsContainerViewModel> {
    companion object {
        /**
         * Only wraps the nine providers in a factory. Nothing is resolved here, so a provider that
         * fails is not noticed until get runs.
         */
        @JvmStatic
        internal fun create(
            getAlerts24ProductsUseCase: a_2<GetAlerts24ProductsUseCase>,
            safeFlowUseCaseDelegate: a_2<PolandSafeFlowUseCaseDelegate>,
            alerts24ProductsProvider: a_2<Alerts24ProductGroupsBuilder>,
            getAlerts24ProductContextUseCase: a_2<GetAlerts24ProductContextUseCase>,
            getNotificationTypesUseCase: a_2<GetNotificationTypesUseCase>,
            setNotificationTypesUseCase: a_2<SetNotificationTypesUseCase>,
            getIsCompanyContextUseCase: a_2<GetIsCompanyContextUseCase>,
            isBlikNotificationCategoryAvailableUseCase: a_2<IsBlikNotificationCategoryAvailableUseCase>,
            onePermissionsManager: a_2<PermissionChecker>
        ): PolandNotificationsSettingsContainerViewModelFactory = PolandNotificationsSettingsContainerViewModelFactory(
            getAlerts24ProductsUseCase,
            safeFlowUseCaseDelegate,
            alerts24ProductsProvider,
            getAlerts24ProductContextUseCase,
            getNotificationTypesUseCase,
            setNotificationTypesUseCase,
            getIsCompanyContextUseCase,
            isBlikNotificationCategoryAvailableUseCase,
            onePermissionsManager
        )

        /**
         * Takes dependencies that are already resolved and calls the view model constructor
         * directly. This lets it build a view model without providers, for example from use cases
         * passed in by hand.
         */
        @JvmStatic
        internal fun newInstance(
            getAlerts24ProductsUseCase: GetAlerts24ProductsUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
            alerts24ProductsProvider: Alerts24ProductGroupsBuilder,
            getAlerts24ProductContextUseCase: GetAlerts24ProductContextUseCase,
            getNotificationTypesUseCase: GetNotificationTypesUseCase,
            setNotificationTypesUseCase: SetNotificationTypesUseCase,
            getIsCompanyContextUseCase: GetIsCompanyContextUseCase,
            isBlikNotificationCategoryAvailableUseCase: IsBlikNotificationCategoryAvailableUseCase,
            onePermissionsManager: PermissionChecker
        ): PolandNotificationsSettingsContainerViewModel = PolandNotificationsSettingsContainerViewModel(
            getAlerts24ProductsUseCase,
            safeFlowUseCaseDelegate,
            alerts24ProductsProvider,
            getAlerts24ProductContextUseCase,
            getNotificationTypesUseCase,
            setNotificationTypesUseCase,
            getIsCompanyContextUseCase,
            isBlikNotificationCategoryAvailableUseCase,
            onePermissionsManager
        )
    }

    /**
     * Calls get on each provider once, top to bottom, then builds the view model. If one provider
     * throws, the later providers are not called and no view model is returned.
     */
    override fun get(): PolandNotificationsSettingsContainerViewModel = newInstance(
        getAlerts24ProductsUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        alerts24ProductsProvider.get(),
        getAlerts24ProductContextUseCase.get(),
        getNotificationTypesUseCase.get(),
        setNotificationTypesUseCase.get(),
        getIsCompanyContextUseCase.get(),
        isBlikNotificationCategoryAvailableUseCase.get(),
        onePermissionsManager.get()
    )
}
