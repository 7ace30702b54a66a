/*
 * Declares the registration surface for receiving chat files: attach and detach pairs for five
 * listener types, a query for whether downloads are running, and two teardown calls. The first two
 * pairs repeat the signatures of ChatReceivingListeners. This interface does not extend it, so an
 * object typed as one cannot be passed where the other is expected.
 */
package com.zennotor.vcc.android.components.chat.receiving

import app.callbacks.FileDownloadListener
import chatlisteners.ChatMessageSentListener
import chatlisteners.SurveyChatListener
import chatlisteners.TypingListener
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener

interface ChatFilesReceivingComponent {

  fun attachNewActionInChatListener(listener: NewActionInChatListener)

  fun detachNewActionInChatListener(listener: NewActionInChatListener)

  fun attachChatFilesListener(listener: FileDownloadListener)

  fun detachChatFilesListener(listener: FileDownloadListener)

  /**
   * Attach listener.
   */
  fun attachFileDownloadListener(listener: SurveyChatListener)

  /**
   * Detach listener.
   */
  fun detachFileDownloadListener(listener: SurveyChatListener)

  /**
   * Attach listener.
   */
  fun attachFileProgressListener(listener: TypingListener)

  /**
   * Detach listener.
   */
  fun detachFileProgressListener(listener: TypingListener)

  /**
   * Attach listener.
   */
  fun attachFileFinishedListener(listener: ChatMessageSentListener)

  /**
   * Detach listener.
   */
  fun detachFileFinishedListener(listener: ChatMessageSentListener)

  /**
   * Returns current downloading status.
   */
  fun hasActiveDownloads(): Boolean

  fun release()

  fun clearFiles()
}
