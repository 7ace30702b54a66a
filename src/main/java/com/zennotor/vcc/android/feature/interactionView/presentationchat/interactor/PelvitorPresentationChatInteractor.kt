/*
 * Bridges chat, incoming-file and BraviNo recording events into one stream of ChatFileState values
 * for the presentation chat view. start registers this object as a listener on the chat, receiving
 * and BraviNo components. It also subscribes to upload-finished events and marks the presentation
 * controller active, and stop undoes each of these steps. Listener callbacks and upload results
 * are pushed onto a PublishSubject that observe returns. The query methods instead read current
 * flags from FilesManager, the chat component and the BraviNo manager at the moment they are
 * called, and start and stop are meant to be called in pairs.
 */
package com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor

import injection.config.AppScope
import app.chat3.ChatInteractionView

import chat.ChatFileState

import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider

import app.provider.impl.NavigatorHolder as InteractionNavigatorHolder

import fileTransfer.events.FileUploadFinishedEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

@AppScope
class PelvitorPresentationChatInteractor(
    private val interactionNavigatorProvider: InteractionNavigatorHolder,
    private val filesUploadStream: FileUploadEventsProvider,
    private val presentationChatController: ChatPresentationController,
    private val chatComponent: ChatComponent,
    private val filesManager: FilesManager,
    private val filesReceivingComponent: ChatReceivingListeners,
    private val braviNoComponent: BraviNoManager,
) : ChatInteractionView {

    /**
     * Holds the upload subscription; stop calls clear rather than dispose, so the container stays
     * usable and a later start can add to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject has no replay, so a state emitted before anyone subscribes to observe, such
     * as the one from notifyChatAvailable during start, is not delivered to later subscribers.
     */
    private val actions = PublishSubject.create<ChatFileState>()

    /**
     * Read from the holder on every access, so each navigation uses whatever navigator the holder
     * holds at that moment rather than one captured at construction.
     */
    private val interactionNavigator: InteractionNavigator
        get() = interactionNavigatorProvider.navigator

    override fun observe(): Observable<ChatFileState> = actions

    override fun showExchangedFiles(option: ShowExchangedFiles) {
        Timber.d("Opening exchanged files")
        interactionNavigator.openExchangedFiles(option)
    }

    override fun onNewAction(type: NewActionInChatListener.ActionType) {
        // Used as a value with no else branch, so every ActionType must be mapped here; ACTIVE and
        // NOTIFICATION_ACTIVE both give UploadRequestNotification(true), and the two INACTIVE
        // types both give false.
        val state = when (type) {
            NewActionInChatListener.ActionType.FILE_DOWNLOAD_INFO -> ChatFileState.ReceivedFileInfo(true)
            NewActionInChatListener.ActionType.FILE_DOWNLOAD_STARTED -> ChatFileState.ReceivingFile(true)
            NewActionInChatListener.ActionType.FILE_DOWNLOAD_FINISHED -> ChatFileState.ReceivedFile(true)
            NewActionInChatListener.ActionType.TEXT -> ChatFileState.ReceivedMessage(true)
            NewActionInChatListener.ActionType.UPLOAD_REQUEST_ACTIVE -> ChatFileState.UploadRequestNotification(true)
            NewActionInChatListener.ActionType.UPLOAD_REQUEST_INACTIVE -> ChatFileState.UploadRequestNotification(false)
            NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_ACTIVE -> ChatFileState.UploadRequestNotification(true)
            NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE -> ChatFileState.UploadRequestNotification(false)
        }

        actions.onNext(state)
    }

    override fun onBraviNoStateChanged(state: BraviNoState) {
        actions.onNext(ChatFileState.RecordingState(state))
    }

    override fun start() {
        chatComponent.attachNewActionInChatListener(this)
        filesReceivingComponent.attachNewActionInChatListener(this)
        braviNoComponent.addStateListener(this)

        // Runs after the three listeners are attached and before the upload subscription exists,
        // so it cannot be preceded by an upload event.
        notifyChatAvailable()

        disposables.add(
            filesUploadStream.fileUploadFinishedEventStream.subscribeWithDefaults {
                onUploadFinished(
                    it,
                )
            },
        )

        presentationChatController.isActive = true
    }

    override fun stop() {
        chatComponent.detachNewActionInChatListener(this)
        filesReceivingComponent.detachNewActionInChatListener(this)
        braviNoComponent.removeStateListener(this)

        disposables.clear()

        presentationChatController.isActive = false
    }

    override fun toggleChat() {
        Timber.d("ChatOpened")
        chatComponent.messageList.forEach { it.isSeen = true }
        interactionNavigator.openChat()
    }

    private fun onUploadFinished(uploadFinishedEvent: FileUploadFinishedEvent) {
        // Only a Success result clears the upload request notification; any other result emits
        // nothing.
        if (uploadFinishedEvent.result == FileTransmissionFinishedResult.Success) {
            actions.onNext(ChatFileState.UploadRequestNotification(false))
        }
    }

    private fun notifyChatAvailable() {
        // unreadState is nullable; only an explicit false emits ReceivedMessage(true) and marks
        // every message seen, while true and null do nothing.
        if (chatComponent.unreadState == false) {
            actions.onNext(ChatFileState.ReceivedMessage(true))
            chatComponent.messageList.forEach { it.isSeen = true }
        }
    }

    override fun uploadRequestNotification() = ChatFileState.UploadRequestNotification(
            isActive = filesManager.newUploadFileRequestReceived,
        )

    override fun receivedFileInfo() = ChatFileState.ReceivedFileInfo(
            isActive = filesManager.newFileInfoReceived,
        )

    override fun receivingFile() = ChatFileState.ReceivingFile(
            isActive = filesManager.newFileReceiving,
        )

    override fun receivedFile() = ChatFileState.ReceivedFile(
            isActive = filesManager.newFileReceived,
        )

    /**
     * A null unreadState counts as true: null gives isActive false, true gives false, and only
     * false gives true.
     */
    override fun receivedMessage() = ChatFileState.ReceivedMessage(isActive = !(chatComponent.unreadState ?: true))

    override fun braviNoState() = braviNoComponent.getRecordingState()
}
