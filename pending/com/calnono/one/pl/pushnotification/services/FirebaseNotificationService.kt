/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into navigation, BLIK
 * signals or system notifications. onCreate field-injects every dependency from the component the
 * application exposes, so all lateinit fields are set before a callback runs. onMessageReceived
 * first offers the payload to the push message listener. If the listener declines, it reads the
 * body, id and openApp code, maps them to a deep link with resolveDeepLinkAction, and lets
 * showNotificationForOpenAppCode choose between direct navigation, the BLIK manager and a plain
 * notification. New tokens go to the token listener in a main-thread coroutine.
 */
package com.calnono.one.pl.pushnotification.services

import android.app.PendingIntent
import android.content.Context
import auth.TokenListener
import app.common.view.getColorCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.deeplink2.DeepLinkRef
import app.di.pushnotification.PushNotificationComponent
import util.extensions.logTag
import app.deeplink.IntentLauncher
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.lifecycle7.ActivityVisibilityTracker
import logging.Logger
import app.mobileauth2.MobileAuthStateHolder
import notification.channels.NotificationHelper
import app.notifications.push2.PushPollingController
import app.sca2.PushMessageListener
import app.activity.result.ColorIds

class FirebaseNotificationService : FirebaseMessagingService() {
    @Inject
    lateinit var tokenRepository: TokenListener

    @Inject
    lateinit var customNotificationManager: NotificationHelper

    @Inject
    lateinit var pushMessageHandler: PushMessageListener

    @Inject
    lateinit var blikNotificationManager: BlikNotificationManager

    @Inject
    lateinit var deepLinkIntentFactory: IntentLauncher

    @Inject
    lateinit var notificationCounter: MobileAuthStateHolder

    @Inject
    lateinit var inAppMessageManager: PushPollingController

    @Inject
    lateinit var navigator: NavigationCommands

    companion object {
        private const val TAG = "FirebaseNotificationService"
        private const val DOWNLOAD_ID = "DOWNLOAD_ID"
        /**
         * Fallback when the openApp key is missing. It matches none of the action codes, so such a
         * message resolves to notification details.
         */
        private const val incorrectPendingIntentId = -1
        private const val TRANSACTION_ID_ACTION = 1
        private const val MOBILE_AUTH_ID_ACTION = 3
        private const val BLIK_PAYMENTS_ACTION = 4
        private const val SMS_CODE_ACTION = 5
        private const val OPEN_APP_CODE_KEY = "openApp"
        private const val MESSAGE_BODY_KEY = "message"
        private const val MESSAGE_TITLE = "Harborline App"
        private const val MESSAGE_ID_KEY = "messageId"
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run here, before Firebase delivers onNewToken or onMessageReceived. Those
        // callbacks read lateinit fields, which throw UninitializedPropertyAccessException while
        // unset.
        inject()
    }

    // Looks up the push notification component exposed by the application and injects this service.
    private fun inject() {
        // Yields null when the application is not a ComponentProvider or its component is not a
        // PushNotificationComponent. error then throws IllegalStateException, so the service stops
        // instead of running without dependencies.
        val component = sequenceOf(applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PushNotificationComponent }
            .firstOrNull()
        if (component == null) {
            val simpleName = PushNotificationComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // component is smart-cast to non-null here because error never returns.
        component.inject(this)
    }

    override fun onNewToken(token: String) {
        Logger.logInfo(TAG, "onNewToken")
        // MainScope runs the submission on the main dispatcher, and each new token gets its own
        // scope.
        MainScope().launch {
            tokenRepository.submitToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.logInfo(TAG, "onMessageReceived: " + remoteMessage.from)
        // Messages the push message listener accepts are handled entirely there and skip the
        // logging and notifications below.
        if (pushMessageHandler.shouldHandleMessage(remoteMessage.data)) {
            pushMessageHandler.onMessageReceived(remoteMessage.data)
            return
        }
        if (remoteMessage.data.isNotEmpty()) {
            Logger.logInfo(TAG, "Message data payload: " + remoteMessage.data)
        }

        val messageBody = remoteMessage.data[MESSAGE_BODY_KEY]
        val messageId = remoteMessage.data[MESSAGE_ID_KEY]
        // A missing openApp key falls back to incorrectPendingIntentId. For example, data with
        // message "Hi" and messageId "42" gives code -1, which later becomes
        // NotificationDetailsNavigation("42").
        val openAppCode = remoteMessage.data[OPEN_APP_CODE_KEY]?.toInt() ?: incorrectPendingIntentId
        // Only the body is checked here. A message with a body but no messageId is still shown,
        // with no deep link and a time-based notification id.
        if (!messageBody.isNullOrBlank()) {
            Logger.logInfo(
                TAG,
                "Message title: $MESSAGE_TITLE | body: $messageBody"
            )

            val intentAction = resolveDeepLinkAction(openAppCode, messageId)

            return showNotificationForOpenAppCode(messageBody, messageId, intentAction)
        } else {
            Logger.logWarning(TAG, "messageId or body empty. Message ignored")
        }
    }

    /**
     * The request code is fixed at 0, and FLAG_UPDATE_CURRENT updates the extras of a matching
     * existing PendingIntent instead of creating a new one. FLAG_IMMUTABLE supplies the mutability
     * flag that Android 12 and later require.
     */
    private fun createPendingIntent(context: Context, action: DeepLinkRef): PendingIntent {
        val requestCode = 0
        val intentAction = deepLinkIntentFactory.createIntent(action)
        Logger.logInfo(TAG, "intentAction: $intentAction")
        return PendingIntent.getActivity(
            context,
            requestCode,
            intentAction,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A null messageId suppresses every deep link, even for a known code. Codes 1, 3, 4 and 5 map
     * to fixed actions; any other code, such as -1 or 2, opens details for that messageId.
     */
    private fun resolveDeepLinkAction(openAppCode: Int, messageId: String?): DeepLinkRef? {
        if (messageId == null) {
            Logger.logInfo(TAG, "MessageId is null - no deep link action")
            return null
        }

        return when (openAppCode) {
            TRANSACTION_ID_ACTION -> BlikTransactionConfirmationAction

            MOBILE_AUTH_ID_ACTION -> MobileAuthorizationPushNavigation.instance

            BLIK_PAYMENTS_ACTION -> BlikRecurringPaymentsAction

            SMS_CODE_ACTION -> ZensaBexRestoreNavigation.instance

            else -> NotificationDetailsNavigation(messageId)
        }
    }

    /**
     * Each branch compares deepLinkAction with one fixed object, so branch order only matters for
     * the final else. That else catches BlikRecurringPaymentsAction, NotificationDetailsNavigation
     * and null.
     */
    private fun showNotificationForOpenAppCode(
        body: String,
        messageId: String?,
        deepLinkAction: DeepLinkRef?
    ) {
        when {
            deepLinkAction == MobileAuthorizationPushNavigation.instance -> {
                // The push is recorded before the visibility check, so it counts whether or not a
                // notification appears.
                notificationCounter.markPushReceived()
                // In the foreground the user goes straight to the mobile authorization push
                // screen, and no notification is posted.
                if (!ActivityVisibilityTracker.isInBackground) {
                    navigator.goTo(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_PUSH)
                    return
                }
                showNotification(
                    MESSAGE_TITLE,
                    body,
                    parseMessageId(messageId),
                    createPendingIntent(applicationContext, deepLinkAction)
                )
            }
            deepLinkAction == BlikTransactionConfirmationAction -> {
                // The BLIK manager decides between an in-app signal and its own notification, and
                // it uses its own fixed id, so messageId plays no part in this branch.
                blikNotificationManager.notifyBlikTransaction(
                    title = MESSAGE_TITLE,
                    messageBody = body,
                    pendingIntent = createPendingIntent(applicationContext, deepLinkAction)
                )
            }
            deepLinkAction == ZensaBexRestoreNavigation.instance -> showNotification(
                MESSAGE_TITLE,
                body,
                parseMessageId(messageId),
                createPendingIntent(applicationContext, deepLinkAction)
            )
            else -> {
                // The in-app message manager is stopped only on this branch, before the
                // notification is shown.
                inAppMessageManager.stop()
                showNotification(
                    MESSAGE_TITLE,
                    body,
                    parseMessageId(messageId),
                    deepLinkAction?.let { createPendingIntent(applicationContext, it) }
                )
            }
        }
    }

    /**
     * The builder gets notificationColor through j, then is posted under messageId, the id that
     * parseMessageId produced.
     */
    private fun showNotification(title: String, messageBody: String, messageId: Int, pendingIntent: PendingIntent?) {
        customNotificationManager.buildMediaNotification(
            title = title,
            messageBody = messageBody,
            downloadId = DOWNLOAD_ID,
            pendingIntent = pendingIntent
        ).apply { j(applicationContext.getColorCompat(ColorIds.notificationColor)) }
            .let { customNotificationManager.notify(it, messageId) }
    }

    /**
     * A numeric id is used as is: "42" gives 42. A null id, or a non-numeric one (which is also
     * logged as a warning), falls back to the current time in milliseconds. toInt keeps only the
     * low 32 bits of that count, so the fallback id can be negative.
     */
    private fun parseMessageId(messageId: String?): Int =
        messageId?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                Logger.logWarning(logTag(), it)
                null
            }
        } ?: System.currentTimeMillis().toInt()
}
