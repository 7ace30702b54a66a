/*
 * Lists the user-interface events of the file picker as a sealed hierarchy, so a when over
 * FilePickerAction can be exhaustive; most are singletons without data, while the data classes
 * carry a PDF Uri with its entered string or Uri and FileType pairs.
 */
package com.calnono.one.filepicker.ui.feature.landing.viewmodel

import android.net.Uri

sealed class FilePickerAction {
    data object OnBack : FilePickerAction()
    data object OnClose : FilePickerAction()
    data object OnDialogAddFileShown : FilePickerAction()
    data object OnMagicShown: FilePickerAction()
    data class OnMagicAdded(val pdf: Uri, val magic: String): FilePickerAction()
    data object OnMagicCancel: FilePickerAction()
    data object OnRequireAddFile : FilePickerAction()
    /**
     * Being a Set, the same Uri with the same FileType passed twice counts as one entry.
     */
    data class OnFilesAttached(val filesInfo: Set<Pair<Uri, FilePickerViewModel.FileType>>) : FilePickerAction()
    data object OnCheckFileRemoved : FilePickerAction()
    data class OnItemClick(val fileInfo: Pair<Uri, FilePickerViewModel.FileType>) : FilePickerAction()
    data object OnFileRemoved : FilePickerAction()
    data object OnItemShown : FilePickerAction()
    data object OnSendClicked: FilePickerAction()
}
