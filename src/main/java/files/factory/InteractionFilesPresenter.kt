/*
 * Base presenter for the files screen that keeps the view state in its own field, starting from a
 * default FilesViewState, and declares the action hooks that subclasses must route.
 */
package files.factory

import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import com.zennotor.vcc.android.feature.interactionView.files.interactor.FilesInteractor
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import files.FilesAction
import files.FilesState
import files.FilesView
import files.FilesViewState

abstract class InteractionFilesPresenter: BaseMvpPresenter<FilesView, FilesState, FilesInteractor, FilesAction>() {

    /**
     * Replaced whole by setViewState; subclasses read it only through getViewState.
     */
    private var state: FilesState = FilesViewState()

    override fun getViewState(): FilesState = state

    override fun setViewState(viewState: FilesState){
        state = viewState
    }

    abstract fun onAddFileClicked()
    abstract fun onOpenFile(file: PelviTorFile)
    abstract fun onAttachFileClicked()
    abstract fun onTakePhotoClicked()
    abstract fun onFileSelected(file: PelviTorFile)
}
