package com.zennotor.vcc.android

import android.content.Intent
import app.callbacks.FileDownloadAdapter
import chatlisteners.ChatMessageSentListener
import com.zennotor.util.StringUtils
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.service.VccService
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.interaction.IInteractionObject
import app.di.init.InjectionHolder
import factory.MutableNavigatorHolder
import fileTransfer.events.FileDownloadStartedEvent
import timber.log.Timber

/**
 * Service that raises a status-bar notification and sends a broadcast for each chat message sent,
 * and for each file download that starts.
 */
class DemoVccService : VccService() {
    lateinit var chatComponent: ChatComponent

    /**
     * Only ever incremented in this class, so each notification shows the running total for the
     * service's lifetime.
     */
    private var unreadMessageCount: Int = 0

    lateinit var interactionObject: IInteractionObject
    lateinit var vccSession: MutableNavigatorHolder
    lateinit var configurationProvider: IClientApplicationConfigurationProvider

    companion object {
        private const val VCC_NEW_MESSAGE_NOTIFICATION_ID = 1338
    }

    override fun inject() {
        InjectionHolder.getUiComponent().inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Registered here and removed in onDestroy so the chat component does not keep calling a
        // destroyed service.
        chatComponent.attachFileFinishedListener(chatMessageListener)
        chatComponent.attachChatFilesListener(fileDownloadListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        chatComponent.detachFileFinishedListener(chatMessageListener)
        chatComponent.detachChatFilesListener(fileDownloadListener)
        // The unread notification is cancelled so it does not outlive the service.
        notificationManager.cancel(VCC_NEW_MESSAGE_NOTIFICATION_ID)
    }

    private fun showUnreadNotification() {
        // Pre-increment: the first notification shows 1, the second 2, and so on.
        val info = StringUtils.format(textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationUnreadMessagesInfo), ++unreadMessageCount, interactionObject.consultantFullName)
        val builder = createNotificationBuilder("consultant", textResourcesProvider.getText(ApplicationTextResourcesKey.TouchToReturnStatusBarCaption))
        builder.setContentText(info)
        // Reusing one fixed id makes each call replace the shown notification instead of stacking
        // a new one.
        notificationManager.notify(VCC_NEW_MESSAGE_NOTIFICATION_ID, builder.build())
    }


    private val chatMessageListener = object : ChatMessageSentListener {
        override fun onChatMessage(message: ChatMessage) {
            Timber.d("Message from consultant: " + message.text)
            showUnreadNotification()

            // Only receivers holding the configured permission get this broadcast.
            sendBroadcast(Intent("com.ailleron.pelvitor.android.newmessage"), configurationProvider.getBroadcastPermission())
        }
    }

    private val fileDownloadListener = object : FileDownloadAdapter() {
        override fun onFileDownloadStarted(event: FileDownloadStartedEvent) {
            super.onFileDownloadStarted(event)
            Timber.d("File from consultant")
            showUnreadNotification()

            sendBroadcast(Intent("com.ailleron.pelvitor.android.newmessage"), configurationProvider.getBroadcastPermission())
        }
    }
}
