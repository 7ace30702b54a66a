package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile

/**
 * Asks the files view to open this file; a one-off action that leaves the view state as it is.
 */
data class FileOpenModel(
    val file: PelviTorFile
) : ScrollAction
