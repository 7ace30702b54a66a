/*
 * Builds the presentation chat interactor with fakes that answer nothing, except the files
 * manager, which answers true to getNewUploadFileRequestReceived. It subscribes a TestObserver to
 * observe() before sending chat actions through onNewAction. The last assertion sets the state
 * pushed to observers against what uploadRequestNotification() reports when queried.
 */
package com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor

import app.provider.impl.NavigatorHolder
import chat.ChatFileState
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener.ActionType
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat badges shown over a screen presentation: each chat event becomes its badge state, an inactive upload request hiding the upload badge. */
class PelvitorPresentationChatInteractorTest {

    @Test
    fun chatEventsBecomeBadgeStates() {
        val interactor = PelvitorPresentationChatInteractor(fake<NavigatorHolder> { _, _ -> null }, fake<FileUploadEventsProvider> { _, _ -> null }, fake<ChatPresentationController> { _, _ -> null },
            fake<ChatComponent> { _, _ -> null }, fake<FilesManager> { n, _ -> if (n == "getNewUploadFileRequestReceived") true else null }, fake<ChatReceivingListeners> { _, _ -> null }, fake<BraviNoManager> { _, _ -> null })
        val states = interactor.observe().test()
        // A started download becomes ReceivingFile(true), the first value observed.
        interactor.onNewAction(ActionType.FILE_DOWNLOAD_STARTED)
        interactor.onNewAction(ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE)
        states.assertValues(ChatFileState.ReceivingFile(true), ChatFileState.UploadRequestNotification(false))
        // The query still answers true, matching the files manager's flag, even though the last
        // value pushed was UploadRequestNotification(false).
        assertEquals(ChatFileState.UploadRequestNotification(true), interactor.uploadRequestNotification())
    }
}
