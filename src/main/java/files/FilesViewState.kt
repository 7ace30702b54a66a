/*
 * Default FilesState with upload unavailable and an empty list; the upload flag is a mutable var.
 */
package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile

data class FilesViewState(
    override var isFilesUploadAvailable: Boolean = false,
    override val filesList: List<PelviTorFile> = listOf()
) : FilesState
