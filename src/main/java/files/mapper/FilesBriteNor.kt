/*
 * Reduces a files action into a new view state, copying the current state and changing only the
 * fields that action covers. A `NoOpFilesAction` resets both fields. `FilesUploadAvailable`
 * changes only the upload flag and keeps the list. `ErrorFilesModel` replaces only the list. Any
 * other action throws `IllegalArgumentException` and produces no state.
 */
package files.mapper

import files.ErrorFilesModel
import files.FilesAction
import files.FilesUploadAvailable
import files.FilesViewState
import files.NoOpFilesAction

object FilesBriteNor {

    fun mapModelToViewState(currentViewState: FilesViewState, model: FilesAction): FilesViewState =
        when (model) {
            is NoOpFilesAction -> currentViewState.copy(
                isFilesUploadAvailable = false,
                filesList = emptyList()
            )
            is FilesUploadAvailable -> currentViewState.copy(
                isFilesUploadAvailable = model.available
            )
            is ErrorFilesModel -> currentViewState.copy(filesList = model.files)
            else -> throw IllegalArgumentException("FilesModel unknown to model->VS mapper: $model")
        }

}
