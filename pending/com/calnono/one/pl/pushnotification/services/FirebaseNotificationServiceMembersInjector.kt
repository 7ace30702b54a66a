/*
 * Field injection helpers for FirebaseNotificationService, one static method per dependency, each
 * writing the given object into one property of the given service instance. The methods share no
 * state and do not depend on each other, so they can be called in any order, but the service's
 * fields hold nothing until they have run. Parameter names and property names often differ, so
 * edits must follow the assignment rather than the method name.
 */
package com.calnono.one.pl.pushnotification.services

import app.deeplink.IntentLauncher
import app.mobileauth2.MobileAuthStateHolder
import app.notifications.push2.PushPollingController
import app.sca2.PushMessageListener
import auth.TokenListener
import com.calnono.one.presentation.navigation.NavigationCommands
import notification.channels.NotificationHelper

class FirebaseNotificationServiceMembersInjector : dagger.MembersInjector<FirebaseNotificationService> {

    companion object {

        @JvmStatic
        fun injectBlikContactlessPushMessageRepository(
            instance: FirebaseNotificationService,
            blikContactlessPushMessageRepository: PushMessageListener
        ) {
            // Stored as pushMessageHandler, not under the parameter's name.
            instance.pushMessageHandler = blikContactlessPushMessageRepository
        }

        @JvmStatic
        fun injectBlikNotificationService(
            instance: FirebaseNotificationService,
            blikNotificationService: BlikNotificationManager
        ) {
            instance.blikNotificationManager = blikNotificationService
        }

        @JvmStatic
        fun injectCustomNotificationManager(
            instance: FirebaseNotificationService,
            customNotificationManager: NotificationHelper
        ) {
            instance.customNotificationManager = customNotificationManager
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: FirebaseNotificationService,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectIntentProvider(
            instance: FirebaseNotificationService,
            intentProvider: IntentLauncher
        ) {
            instance.deepLinkIntentFactory = intentProvider
        }

        @JvmStatic
        fun injectMobileAuthHelper(
            instance: FirebaseNotificationService,
            mobileAuthHelper: MobileAuthStateHolder
        ) {
            // The MobileAuthStateHolder is stored in the property named notificationCounter.
            instance.notificationCounter = mobileAuthHelper
        }

        @JvmStatic
        fun injectNotificationRepository(
            instance: FirebaseNotificationService,
            notificationRepository: TokenListener
        ) {
            // The TokenListener passed as notificationRepository becomes tokenRepository on the
            // service.
            instance.tokenRepository = notificationRepository
        }

        @JvmStatic
        fun injectReceivedNotificationRepository(
            instance: FirebaseNotificationService,
            receivedNotificationRepository: PushPollingController
        ) {
            // The PushPollingController is kept by the service as inAppMessageManager.
            instance.inAppMessageManager = receivedNotificationRepository
        }
    }
}
