/*
 * Connects the files view to a FilesInteractor: each user action becomes one interactor call, and
 * the interactor is started when the view attaches and stopped when it detaches. Results that
 * arrive as FilesAction models become view state. Scroll-type actions run directly on the view as
 * one-off commands, and all others are merged into the current state by FilesBriteNor.
 */
package files.factory

import com.zennotor.vcc.android.feature.interactionView.files.interactor.FilesInteractor
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import injection.config.AppScope
import files.FileOpenModel
import files.FileShareModel
import files.FilesAction
import files.FilesView
import files.FilesViewState
import files.NoOpFilesAction
import files.ScrollAction
import files.ScrollToBegin
import files.mapper.FilesBriteNor

@AppScope
internal class DefaultInteractionFilesPresenter(
    private val interactor: FilesInteractor): InteractionFilesPresenter() {

    override fun onFileSelected(file: PelviTorFile) = interactor.downloadFile(file)
    override fun onAddFileClicked() = interactor.pickFileFromStorage()
    override fun onOpenFile(file: PelviTorFile) = interactor.openFile(file)
    override fun onAttachFileClicked() = interactor.refreshFiles()
    override fun onTakePhotoClicked() {
        interactor.takePhoto()
    }

    override fun createInitialModel() = NoOpFilesAction

    override fun createInteractor(): FilesInteractor = interactor

    /**
     * The base attach runs before start, so the view is already set when the interactor begins
     * producing results.
     */
    override fun onViewAttached(view: FilesView) {
        super.onViewAttached(view)
        interactor.start()
    }

    override fun onViewDetached(view: FilesView) {
        super.onViewDetached(view)
        interactor.stop()
    }

    /**
     * ScrollAction models leave the state unchanged; the cast requires the stored state to be a
     * FilesViewState, otherwise it throws ClassCastException.
     */
    override fun createViewState(model: FilesAction): FilesViewState = when (model) {
        is ScrollAction -> {
            handleModel(model)
            getViewState() as FilesViewState
        }
        else -> {
            FilesBriteNor.mapModelToViewState(getViewState() as FilesViewState, model)
        }
    }

    /**
     * With no view attached, getView() yields null and the command is dropped without error.
     */
    private fun handleModel(model: ScrollAction) = when (model){
        is FileOpenModel -> getView()?.openFile(model.file)
        is FileShareModel -> getView()?.updateFile(model.file)
        is ScrollToBegin -> getView()?.scrollToBegin(model.waitForNewFile)
        else -> Unit
    }
}
