/*
 * Declares attach and detach pairs for two listener kinds, one for new chat actions and one for
 * file download events. Each detach takes the same instance that was passed to attach.
 */
package com.zennotor.vcc.android.components.chat.receiving

import app.callbacks.FileDownloadListener
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener

/**
 * The registration part shared with ChatFilesReceivingComponent. PelviTorFilesReceivingComponent
 * implements only this part.
 */
interface ChatReceivingListeners {
  fun attachNewActionInChatListener(listener: NewActionInChatListener)

  fun detachNewActionInChatListener(listener: NewActionInChatListener)

  fun attachChatFilesListener(listener: FileDownloadListener)

  fun detachChatFilesListener(listener: FileDownloadListener)
}
