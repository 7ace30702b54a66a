/*
 * Passes file download events on to chat UI listeners. On construction it subscribes to five
 * download event streams and moves delivery to the Android main thread. Each event is logged and
 * handed to every attached FileDownloadListener in the order they were attached. Queue additions
 * and download starts also raise a NewActionInChatListener action, while progress, finish and
 * failure reach only the file listeners. The two listener lists are the only state, and they are
 * filled and emptied through the attach and detach methods.
 */
package com.zennotor.vcc.android.components.chat.receiving

import injection.config.AppScope
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider
import app.callbacks.FileDownloadListener
import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@AppScope
class PelviTorFilesReceivingComponent(fileDownloadEventsProvider: FileDownloadEventsProvider) : ChatReceivingListeners {

  /**
   * These are plain lists, so a listener attached twice receives every event twice, and each
   * detach removes one occurrence.
   */
  private val fileListeners = mutableListOf<FileDownloadListener>()
  private val actionListeners = mutableListOf<NewActionInChatListener>()

  init {
    Timber.d("init")
    // Events pass through observeOn to the main thread, so callbacks run there; the provider is
    // used only here and is not stored.
    fileDownloadEventsProvider.fileDownloadStartedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(onNext = { onFileDownloadStarted(it) })
    fileDownloadEventsProvider.fileDownloadProgressEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(onNext = { onFileDownloadProgress(it) })
    fileDownloadEventsProvider.fileDownloadFinishedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(onNext = { onFileDownloadFinished(it) })
    fileDownloadEventsProvider.fileDownloadFailedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(onNext = { onFileDownloadFailed(it) })
    fileDownloadEventsProvider.fileDownloadAddedToQueueEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults(onNext = { onFileAddedToQueue(it) })
  }

  private fun notifyFileListeners(action: (FileDownloadListener) -> Unit) {
    fileListeners.forEach(action)
  }

  private fun notifyActionListeners(action: (NewActionInChatListener) -> Unit) {
    actionListeners.forEach(action)
  }

  private fun onFileAddedToQueue(event: FileDownloadAddedEvent) {
    Timber.d("onFileDownloadAddedToQueue, event: $event")
    notifyFileListeners { it.onFileDownloadAddedToQueue(event) }
    // Queueing a download counts as chat activity with FILE_DOWNLOAD_INFO, sent after the file
    // listeners have been told.
    notifyActionListeners { it.onNewAction(NewActionInChatListener.ActionType.FILE_DOWNLOAD_INFO) }
  }

  private fun onFileDownloadFailed(event: FileDownloadFailedEvent) {
    Timber.d("onFileDownloadFailed, event: $event")
    // Failure, like finish and progress below, notifies no action listener.
    notifyFileListeners { it.onFileDownloadFailed(event) }
  }

  private fun onFileDownloadFinished(event: FileDownloadFinishedEvent) {
    Timber.d("onFileDownloadFinished, event: $event")
    notifyFileListeners { it.onFileDownloadFinished(event) }
  }

  private fun onFileDownloadProgress(event: FileDownloadProgressEvent) {
    Timber.d("onFileDownloadProgress, event: $event")
    notifyFileListeners { it.onFileDownloadProgress(event) }
  }

  private fun onFileDownloadStarted(event: FileDownloadStartedEvent) {
    Timber.d("onFileDownloadStarted, event: $event")
    notifyFileListeners { it.onFileDownloadStarted(event) }
    // Start is the second event that raises an action, here with FILE_DOWNLOAD_STARTED.
    notifyActionListeners { it.onNewAction(NewActionInChatListener.ActionType.FILE_DOWNLOAD_STARTED) }
  }

  override fun attachChatFilesListener(listener: FileDownloadListener) {
    fileListeners.add(listener)
    Timber.d("attachChatFilesListener, listener: $listener, listeners: $fileListeners")
  }

  override fun detachChatFilesListener(listener: FileDownloadListener) {
    // Detaching an instance that was never attached leaves the list unchanged.
    fileListeners.remove(listener)
    Timber.d("detachChatFilesListener, listener: $listener, listeners: $fileListeners")
  }

  override fun attachNewActionInChatListener(listener: NewActionInChatListener) {
    // Action listeners are notified in the order they were attached.
    actionListeners.add(listener)
    Timber.d("attachNewActionInChatListener, listener: $listener, listeners: $actionListeners")
  }

  override fun detachNewActionInChatListener(listener: NewActionInChatListener) {
    actionListeners.remove(listener)
    Timber.d("detachNewActionInChatListener, listener: $listener, listeners: $actionListeners")
  }
}
