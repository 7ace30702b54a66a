package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile

/**
 * The whole file list as the files interactor loads it (newest first); the view state takes it
 * as is.
 */
data class ErrorFilesModel(
    val files: List<PelviTorFile>
) : FilesAction
