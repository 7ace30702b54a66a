/*
 * Relays file upload events to registered listeners. At construction it subscribes to four event
 * streams from the provider: started, progress, finished and failed. Each event is moved onto the
 * Android main thread and forwarded to every listener added so far, in the order they were added.
 * Listeners are held in a plain list with no removal. A listener added after an event was emitted
 * does not receive that event.
 */
package com.zennotor.vcc.android.components.chat.sending

import app.callbacks.FileUploadListener
import injection.config.AppScope
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@AppScope
class PelviTorFilesSendingComponent(fileUploadEventsProvider: FileUploadEventsProvider, private val uploadManager: VccCobrowsingFileUploadManager) : FilesSendingComponent {

    /**
     * Listeners are kept in insertion order; adding the same instance twice makes it receive each
     * event twice, because the list does not deduplicate.
     */
    private val listeners = mutableListOf<FileUploadListener>()

    /**
     * Subscribing in the constructor means events flow as soon as the instance exists, and each
     * stream's observeOn makes listener callbacks run on the main thread.
     */
    init {
        fileUploadEventsProvider.fileUploadStartedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFileUploadStarted)
        fileUploadEventsProvider.fileUploadProgressEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFileUploadProgress)
        fileUploadEventsProvider.fileUploadFinishedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFileUploadFinished)
        fileUploadEventsProvider.fileUploadFailedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFileUploadFailed)
    }

    /**
     * Applies the action to each listener in turn; with no listeners nothing happens, and an
     * exception from one listener stops the remaining ones from being called.
     */
    private fun notifyListeners(action: (FileUploadListener) -> Unit) {
        listeners.forEach { listener ->
            action(listener)
        }
    }

    private fun onFileUploadFailed(event: FileUploadFailedEvent) {
        Timber.d("onFileDownloadFailed, event: $event")
        this.notifyListeners {
            it.onFileUploadFailed(event)
        }
    }

    private fun onFileUploadFinished(event: FileUploadFinishedEvent) {
        Timber.d("onFileUploadFinished, event: $event")
        this.notifyListeners {
            it.onFileUploadFinished(event)
        }
    }

    private fun onFileUploadProgress(event: FileUploadProgressEvent) {
        Timber.d("onFileDownloadProgress, event: $event")
        this.notifyListeners {
            it.onFileUploadProgress(event)
        }
    }

    private fun onFileUploadStarted(event: FileUploadStartedEvent) {
        Timber.d("onFileDownloadStarted, event: $event")
        this.notifyListeners {
            it.onFileUploadStarted(event)
        }
    }

    override fun addListener(listener: FileUploadListener) {
        listeners.add(listener)
    }

    override fun cancelFileUpload(fileId: String) {
        uploadManager.cancel()
    }
}
