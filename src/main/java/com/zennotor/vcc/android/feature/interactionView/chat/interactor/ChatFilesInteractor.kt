package com.zennotor.vcc.android.feature.interactionView.chat.interactor

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import io.reactivex.Observable
import mvp.Presenter

/**
 * What the chat screen's presenter drives: the messages side plus the exchanged files (listing,
 * opening, downloading) and the session mode. The presenter observes the messages stream.
 */
interface ChatFilesInteractor : Presenter<ChatEvent>, ChatMessagesInteractor {
    val sessionFlowState: SessionFlowController.SessionMode
    val isFilesAvailable: Boolean

    fun canSendFiles(): Boolean
    fun refreshFiles()
    fun showExchangedFiles(option: ShowExchangedFiles)
    fun closeFiles()
    fun loadFiles()
    fun openFile(file: PelviTorFile)
    fun downloadFile(file: PelviTorFile)

    override fun observe(): Observable<ChatEvent> = messages
}
