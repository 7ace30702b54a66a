/*
 * View contract rendering FilesState, plus scrolling to the start and opening or updating a single
 * file.
 */
package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import mvp.View2

interface FilesView : View2<FilesState> {
    fun scrollToBegin(waitForNewFile: Boolean)
    fun openFile(file: PelviTorFile)
    fun updateFile(updatedFile: PelviTorFile)
}
