/*
 * Backs the files screen with a BehaviorSubject of FilesAction values, fed by FilesManager
 * callbacks, the file-sending-started stream and the view's own commands. start registers
 * listeners, subscribes and pushes the initial state, and stop reverses all of it, so the two must
 * be called in pairs. Navigation goes through whatever navigator the holder has at call time.
 */
package com.zennotor.vcc.android.feature.interactionView.files.interactor

import injection.config.AppScope
import app.provider.impl.NavigatorHolder
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider
import files.ErrorFilesModel
import files.FileOpenModel
import files.FileShareModel
import files.FilesAction
import files.FilesUploadAvailable
import files.ScrollToBegin
import files.ScrollToEnd
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

@AppScope
internal class PelvitorFilesInteractor(
    private val interactionNavigatorProvider: NavigatorHolder,
    private val filesManager: FilesManager,
    private val downloadManager: FileDownloadManager,
    private val fileTransmissionEventsProvider: FileTransmissionEventsProvider,
) : FilesInteractor, FilesManager.FileTransferListener, FilesManager.FileRequestChangedListener {

    companion object

    /**
     * As a BehaviorSubject it replays its latest action to each new subscriber, so a view that
     * subscribes after start still gets the current state.
     */
    private val state: Subject<FilesAction> = BehaviorSubject.create()

    override fun observe(): Observable<FilesAction> = state

    /**
     * Holds the subscriptions made in start; stop uses clear, which unlike dispose leaves the
     * container usable for the next start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Emits the whole file list newest first, so timestamps 5, 9, 7 go out in the order 9, 7, 5;
     * an empty list is still emitted.
     */
    private fun loadFiles() {
        val downloadedFiles = filesManager.files
            .sortedByDescending { it.timestamp }

        state.onNext(ErrorFilesModel(downloadedFiles))
    }

    private fun Disposable.addToDisposables() {
        disposables.add(this)
    }

    /**
     * Read from the holder on every access rather than cached, so a navigator replaced in the
     * holder is used by the next call.
     */
    private val navigator: InteractionNavigator
        get() = interactionNavigatorProvider.navigator

    override fun refreshFiles() {
        loadFiles()
    }

    override fun takePhoto() {
        navigator.openTakePhotoView()
    }

    override fun notifyFileProgress(id: String) {
        // Locks on the interactor instance; an id with no matching file emits nothing, and only
        // the first file with that id is sent.
        synchronized(this@PelvitorFilesInteractor) {
            filesManager.files.find { it.fileId == id }?.let {
                Timber.d("notifyFileProgress: id: $it")
                state.onNext(FileShareModel(it))
            }
        }
    }

    override fun notifyFilesUpdated() {


        val downloadedFiles = filesManager.files
            .sortedByDescending { it.timestamp }

        Timber.d("notifyFilesUpdated, downloaded files sorted by descending: $downloadedFiles")

        loadFiles()
    }

    override fun onFileRequestChanged(isActive: Boolean) {
        Timber.d("onFileRequestChanged: isActive: $isActive")
        state.onNext(FilesUploadAvailable(isActive))

    }

    override fun onFileRequestNotificationChanged(isActive: Boolean) {
        Timber.d("onFileRequestNotificationChanged: isActive: $isActive")
    }

    override fun openFile(file: PelviTorFile) {
        state.onNext(FileOpenModel(file))
    }

    override fun downloadFile(file: PelviTorFile) {
        downloadManager.getFileFromServerAsync(file)
    }

    override fun start() {
        filesManager.attachFilesTransferListener(this)
        filesManager.attachFileRequestReceivedListener(this)

        fileTransmissionEventsProvider.sendFileStartedEventStream.subscribeObservableWithDefaults(
            onNext = {
                Timber.d("sendFileStartedEventStream: $it")
                state.onNext(ScrollToBegin(true))
            }
        ).addToDisposables()

        state.onNext(ScrollToBegin(true))
        Timber.d("start: upload files: ${filesManager.uploadFileRequest}")
        state.onNext(FilesUploadAvailable(filesManager.uploadFileRequest))
        // All four new-file and upload-request flags are reset to false each time the screen
        // starts, after the current upload state has been emitted.
        filesManager.newFileInfoReceived = false
        filesManager.newFileReceived = false
        filesManager.newFileReceiving = false
        filesManager.newUploadFileRequestReceived = false
    }

    override fun stop() {
        // ScrollToEnd is emitted before detaching, and as the subject's latest value it is what a
        // later subscriber receives until the next start.
        state.onNext(ScrollToEnd)
        filesManager.detachFilesTransferListener(this)
        filesManager.detachFileRequestReceivedListener(this)
        disposables.clear()

    }

    override fun pickFileFromStorage() {
        navigator.openFileFromStoragePicker()
    }
}
