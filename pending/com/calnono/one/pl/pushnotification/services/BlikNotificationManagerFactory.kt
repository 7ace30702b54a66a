/*
 * Builds BlikNotificationManager instances for the dependency graph in Dagger's Factory form. The
 * factory holds one Provider per constructor dependency. get resolves all five and passes them to
 * provideInstance, which calls the constructor directly. Nothing is cached here, so each get call
 * returns a new manager; any single-instance behaviour must come from the scope that wraps this
 * factory. create only stores the providers and resolves none of them.
 */
package com.calnono.one.pl.pushnotification.services

import android.content.Context
import consent.ConsentStore
import dagger.internal.Factory
import javax.inject.Provider
import app.logging3.DynatraceLogger
import notification.channels.NotificationHelper
import app.refresh.Availability

class BlikNotificationManagerFactory(
    private val context: Provider<Context>,
    private val customNotificationManager: Provider<NotificationHelper>,
    private val foregroundStatusProvider: Provider<Availability>,
    private val cookiesRepository: Provider<ConsentStore>,
    private val dynatraceManager: Provider<DynatraceLogger>
) : Factory<BlikNotificationManager> {

    /**
     * Every call resolves each provider again, so a provider that returns fresh objects gives each
     * manager its own dependencies.
     */
    override fun get(): BlikNotificationManager =
        provideInstance(
            context.get(),
            customNotificationManager.get(),
            foregroundStatusProvider.get(),
            cookiesRepository.get(),
            dynatraceManager.get()
        )

    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            customNotificationManager: Provider<NotificationHelper>,
            foregroundStatusProvider: Provider<Availability>,
            cookiesRepository: Provider<ConsentStore>,
            dynatraceManager: Provider<DynatraceLogger>
        ): BlikNotificationManagerFactory =
            BlikNotificationManagerFactory(
                context,
                customNotificationManager,
                foregroundStatusProvider,
                cookiesRepository,
                dynatraceManager
            )

        // Lets callers that already hold resolved dependencies build a manager without going
        // through providers.
        @JvmStatic
        fun provideInstance(
            context: Context,
            customNotificationManager: NotificationHelper,
            foregroundStatusProvider: Availability,
            cookiesRepository: ConsentStore,
            dynatraceManager: DynatraceLogger
        ): BlikNotificationManager =
            BlikNotificationManager(
                context,
                customNotificationManager,
                foregroundStatusProvider,
                cookiesRepository,
                dynatraceManager
            )
    }
}
