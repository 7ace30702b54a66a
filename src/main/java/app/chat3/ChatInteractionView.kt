/*
 * Defines the chat view contract. It is a Presenter over ChatFileState and also listens for new
 * chat actions and for BraviNo state. Each no-argument accessor returns one ChatFileState subtype
 * or the BraviNoState. toggleChat and showExchangedFiles are the two commands.
 */
package app.chat3

import app.bravino.BraviNoStateListener
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import mvp.Presenter
import chat.ChatFileState

interface ChatInteractionView : Presenter<ChatFileState>,
    NewActionInChatListener, BraviNoStateListener {
    fun uploadRequestNotification(): ChatFileState.UploadRequestNotification

    fun showExchangedFiles(option: ShowExchangedFiles)

    fun receivedMessage(): ChatFileState.ReceivedMessage

    fun braviNoState(): BraviNoState

    fun receivingFile(): ChatFileState.ReceivingFile

    fun receivedFileInfo(): ChatFileState.ReceivedFileInfo

    fun toggleChat()

    fun receivedFile(): ChatFileState.ReceivedFile
}
