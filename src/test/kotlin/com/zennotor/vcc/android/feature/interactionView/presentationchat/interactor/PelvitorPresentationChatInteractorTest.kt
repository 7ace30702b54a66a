package com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor

import app.provider.impl.NavigatorHolder
import chat.ChatFileState
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener.ActionType
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The chat badges shown over a screen presentation: each chat event becomes its badge state, an inactive upload request hiding the upload badge. */
class PelvitorPresentationChatInteractorTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun chatEventsBecomeBadgeStates() {
        val interactor = PelvitorPresentationChatInteractor(fake<NavigatorHolder>(), fake<FileUploadEventsProvider>(), fake<ChatPresentationController>(),
            fake<ChatComponent>(), fake<FilesManager> { if (it == "getNewUploadFileRequestReceived") true else null }, fake<ChatReceivingListeners>(), fake<BraviNoManager>())
        val states = interactor.observe().test()
        interactor.onNewAction(ActionType.FILE_DOWNLOAD_STARTED)
        interactor.onNewAction(ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE)
        states.assertValues(ChatFileState.ReceivingFile(true), ChatFileState.UploadRequestNotification(false))
        assertEquals(ChatFileState.UploadRequestNotification(true), interactor.uploadRequestNotification())
    }
}
