package com.calnono.one.filepicker.ui.feature.landing.viewmodel

import android.net.Uri

/**
 * Holds one immutable snapshot of the file picker screen; every field has a default, so
 * FilePickerState() is the idle state with no files, and the data class copy derives a changed
 * state.
 */
data class FilePickerState(
    val isLoading: Boolean = false,
    val filesSet: Set<Pair<Uri, FilePickerViewModel.FileType>> = emptySet(),
    val askMagicList: Set<Uri> = emptySet(),
    val showMagicDialog: Boolean = false,
    val showIncorrectMagic: Boolean = false,
    val doClose: Boolean = false,
    val showBottomSheetCameraOrGallery: Boolean = false,
    val showDetailDialog: Boolean = false,
    val goBack: Boolean = false
)
