/*
 * ViewState contract exposing the file list and the upload-availability flag.
 */
package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import mvp.ViewState

interface FilesState : ViewState {
    val filesList: List<PelviTorFile>
    val isFilesUploadAvailable: Boolean
}
