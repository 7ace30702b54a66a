/*
 * Builds GaldaTorMainViewModel instances for Dagger by holding one Provider per view-model
 * dependency and resolving them only when a view model is requested. The companion's create wraps
 * eleven providers into a factory. get then pulls one value from each provider and hands them to
 * newInstance, which calls the view-model constructor directly. All four argument lists (this
 * constructor, create, newInstance and the view-model constructor) are positional and share the
 * same order, so adding or moving a dependency means changing each of them the same way.
 */
package com.calnono.one.pl.galdator.ui.feature.main

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.galdator.domain.usecase.ClearNewNotificationsCountUseCase
import com.calnono.one.pl.galdator.domain.usecase.DeletePushNotificationUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetEnabledNotificationsCategoriesUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetNewNotificationsCountUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetPushNotificationsUseCase
import com.calnono.one.pl.galdator.domain.usecase.MarkNotificationAsReadUseCase
import com.calnono.one.pl.galdator.domain.usecase.MarkNotificationsAsReadUseCase
import notifications.inbox.mapper.NotificationsCategoriesResolver
import notifications.inbox.mapper.GaldaTorMapper

/**
 * The providers are stored unresolved, so building the factory does not create any use case,
 * mapper or delegate; that only happens inside get.
 */
class GaldaTorMainViewModelFactory(
    private val getPushNotificationsUseCase: Provider<GetPushNotificationsUseCase>,
    private val pushNotificationsMapper: Provider<GaldaTorMapper>,
    private val markNotificationsAsReadUseCase: Provider<MarkNotificationsAsReadUseCase>,
    private val markNotificationAsReadUseCase: Provider<MarkNotificationAsReadUseCase>,
    private val deletePushNotificationUseCase: Provider<DeletePushNotificationUseCase>,
    private val getEnabledNotificationsCategoriesUseCase: Provider<GetEnabledNotificationsCategoriesUseCase>,
    private val getIsCompanyContextUseCase: Provider<GetIsCompanyContextUseCase>,
    private val getNewNotificationsCountUseCase: Provider<GetNewNotificationsCountUseCase>,
    private val clearNewNotificationsCountUseCase: Provider<ClearNewNotificationsCountUseCase>,
    private val notificationCategoriesMapper: Provider<NotificationsCategoriesResolver>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GaldaTorMainViewModel> {

    /**
     * Each call resolves every provider afresh, in declaration order, and builds a new view model,
     * so two calls give two distinct view models. Whether they share the same use-case objects
     * depends on how each provider is scoped, not on this class.
     */
    override fun get(): GaldaTorMainViewModel = newInstance(
        getPushNotificationsUseCase.get(),
        pushNotificationsMapper.get(),
        markNotificationsAsReadUseCase.get(),
        markNotificationAsReadUseCase.get(),
        deletePushNotificationUseCase.get(),
        getEnabledNotificationsCategoriesUseCase.get(),
        getIsCompanyContextUseCase.get(),
        getNewNotificationsCountUseCase.get(),
        clearNewNotificationsCountUseCase.get(),
        notificationCategoriesMapper.get(),
        safeFlowUseCaseDelegate.get()
    )

    /**
     * Static-style entry points: create builds the factory from providers, and newInstance builds
     * the view model from already resolved objects.
     */
    companion object {
        // @JvmStatic lets Java callers use GaldaTorMainViewModelFactory.create without going
        // through Companion. The method only forwards its arguments to the constructor unchanged,
        // with no checks.
        @JvmStatic
        @MethodMarker
        fun create(
            getPushNotificationsUseCase: Provider<GetPushNotificationsUseCase>,
            pushNotificationsMapper: Provider<GaldaTorMapper>,
            markNotificationsAsReadUseCase: Provider<MarkNotificationsAsReadUseCase>,
            markNotificationAsReadUseCase: Provider<MarkNotificationAsReadUseCase>,
            deletePushNotificationUseCase: Provider<DeletePushNotificationUseCase>,
            getEnabledNotificationsCategoriesUseCase: Provider<GetEnabledNotificationsCategoriesUseCase>,
            getIsCompanyContextUseCase: Provider<GetIsCompanyContextUseCase>,
            getNewNotificationsCountUseCase: Provider<GetNewNotificationsCountUseCase>,
            clearNewNotificationsCountUseCase: Provider<ClearNewNotificationsCountUseCase>,
            notificationCategoriesMapper: Provider<NotificationsCategoriesResolver>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): GaldaTorMainViewModelFactory = GaldaTorMainViewModelFactory(
            getPushNotificationsUseCase,
            pushNotificationsMapper,
            markNotificationsAsReadUseCase,
            markNotificationAsReadUseCase,
            deletePushNotificationUseCase,
            getEnabledNotificationsCategoriesUseCase,
            getIsCompanyContextUseCase,
            getNewNotificationsCountUseCase,
            clearNewNotificationsCountUseCase,
            notificationCategoriesMapper,
            safeFlowUseCaseDelegate
        )

        // Without @JvmStatic, Java code reaches this through Companion. It skips providers
        // entirely, so a caller that already holds the eleven dependencies can build a view model
        // without a factory.
        @MethodMarker
        fun newInstance(
            getPushNotificationsUseCase: GetPushNotificationsUseCase,
            pushNotificationsMapper: GaldaTorMapper,
            markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase,
            markNotificationAsReadUseCase: MarkNotificationAsReadUseCase,
            deletePushNotificationUseCase: DeletePushNotificationUseCase,
            getEnabledNotificationsCategoriesUseCase: GetEnabledNotificationsCategoriesUseCase,
            getIsCompanyContextUseCase: GetIsCompanyContextUseCase,
            getNewNotificationsCountUseCase: GetNewNotificationsCountUseCase,
            clearNewNotificationsCountUseCase: ClearNewNotificationsCountUseCase,
            notificationCategoriesMapper: NotificationsCategoriesResolver,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): GaldaTorMainViewModel = GaldaTorMainViewModel(
            getPushNotificationsUseCase,
            pushNotificationsMapper,
            markNotificationsAsReadUseCase,
            markNotificationAsReadUseCase,
            deletePushNotificationUseCase,
            getEnabledNotificationsCategoriesUseCase,
            getIsCompanyContextUseCase,
            getNewNotificationsCountUseCase,
            clearNewNotificationsCountUseCase,
            notificationCategoriesMapper,
            safeFlowUseCaseDelegate
        )
    }
}
