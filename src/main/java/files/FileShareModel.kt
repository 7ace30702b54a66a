package files

import com.zennotor.vcc.shared.business.file.model.PelviTorFile

/**
 * Carries a file whose transfer progressed, so the files view redraws that one row; a one-off
 * action that leaves the view state as it is.
 */
data class FileShareModel(
    val file: PelviTorFile
) : ScrollAction
