/*
 * Contributes an injection entry point to the AppScope component so FirebaseNotificationService
 * can receive its dependencies.
 */
package app.di.pushnotification

import injection.config.AppScope
import com.calnono.one.pl.pushnotification.services.FirebaseNotificationService
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PushNotificationComponent {
    fun inject(service: FirebaseNotificationService)
}
