/*
 * Supplies NotificationsSummaryProviderImpl objects to Dagger. The factory keeps three providers
 * and, on each get(), asks every one of them for a value and hands the three values to
 * createSummaryProvider, which passes them to the implementation's constructor in the same order.
 * The static create only wraps the three providers in a new factory, so no dependency is resolved
 * until get() is called.
 */
package app.notifications

import app.network.ServicesExecutor
import app.notifications2.NotificationsApi
import app.notifications2.NotificationsSummaryUrl
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class NotificationsSummaryProviderFactory(
    private val servicesExecutorProvider : Provider<ServicesExecutor>,
    private val commonServicesUrlProvider : Provider<NotificationsSummaryUrl>,
    private val notificationsServiceProvider : Provider<NotificationsApi>
) : Factory<NotificationsSummaryProviderImpl> {

    /**
     * Values are taken from the providers at call time, not when the factory is built, so each
     * call uses whatever the providers return at that moment.
     */
    override fun get(): NotificationsSummaryProviderImpl {
        return createSummaryProvider(
            servicesExecutor = servicesExecutorProvider.get(),
            notificationsCommonServicesUrlProvider = commonServicesUrlProvider.get(),
            notificationsService = notificationsServiceProvider.get()
        )
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            servicesExecutorProvider : Provider<ServicesExecutor>,
            commonServicesUrlProvider : Provider<NotificationsSummaryUrl>,
            notificationsServiceProvider : Provider<NotificationsApi>
        ): NotificationsSummaryProviderFactory {
            return NotificationsSummaryProviderFactory(
                servicesExecutorProvider,
                commonServicesUrlProvider,
                notificationsServiceProvider
            )
        }

        @MethodMarker
        fun createSummaryProvider(
            servicesExecutor: ServicesExecutor,
            notificationsCommonServicesUrlProvider : NotificationsSummaryUrl,
            notificationsService : NotificationsApi
        ): NotificationsSummaryProviderImpl {
            return NotificationsSummaryProviderImpl(
                servicesExecutor,
                notificationsCommonServicesUrlProvider,
                notificationsService
            )
        }
    }
}
