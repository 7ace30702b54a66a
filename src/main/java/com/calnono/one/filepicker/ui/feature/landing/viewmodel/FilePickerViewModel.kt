/*
 * Keeps the file picker's screen state in a StateFlow and one-off UI events in a SharedFlow, and
 * onEvent routes each FilePickerAction to a private handler that copies the state. Image files go
 * straight into filesSet. Each PDF first goes through getPdfHasMagicUseCase; one that reports true
 * waits in askMagicList until removePdfMagicUseCase returns a non-null string, which is parsed as
 * the PDF uri to keep. Sending merges the collected PDFs and images and then replaces the state
 * with one that closes the picker. Removing a file depends on an earlier item click having set
 * lastFileInfo.
 */
package com.calnono.one.filepicker.ui.feature.landing.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import resources.ResourceIds
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.filepicker.domain.usecase.GetPdfHasMagicUseCase
import com.calnono.one.filepicker.domain.usecase.GetPdfMergedUseCase
import com.calnono.one.filepicker.domain.usecase.RemovePdfMagicUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import params.ImageParams

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class FilePickerViewModel(
    private val getPdfHasMagicUseCase: GetPdfHasMagicUseCase,
    private val getPdfMergedUseCase: GetPdfMergedUseCase,
    private val removePdfMagicUseCase: RemovePdfMagicUseCase,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Read once from the store at construction and may be null; it is passed unchanged into every
     * merge input.
     */
    private val sharedImageParams: ImageParams? = sharedDataInterface.get("SHARED_IMAGE_PARAMS")
    private val mutableState = MutableStateFlow(FilePickerState())
    val state = mutableState.asStateFlow()
    private val mutableDetailEvents = MutableSharedFlow<DetailEvent>()
    val detailEvents = mutableDetailEvents.asSharedFlow()
    /**
     * Only onFileInfoSelected sets this, so an OnItemClick must come before OnFileRemoved, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var lastFileInfo: Pair<Uri, FileType>

    @Suppress("MagicNumber")
    enum class FileType(val code: String, val bottomSheetString: Int, val toastString: Int) {
        IMAGE("image/*", ResourceIds.constrainLayoutAddFileBottomSheetItem1Txt, ResourceIds.file_picker_removed_image),
        PDF("application/pdf", ResourceIds.constrainLayoutAddFileBottomSheetItem2Txt, ResourceIds.file_picker_removed_pdf)
    }

    /**
     * Emitted on a MutableSharedFlow with no replay, so an event sent while nothing collects
     * detailEvents is dropped.
     */
    enum class DetailEvent {
        BOTTOM_SHEET, TOAST;
    }

    fun onEvent(event: FilePickerAction) {
        when (event) {
            is FilePickerAction.OnClose -> enableSelectionMode()
            is FilePickerAction.OnBack -> showBottomSheet()
            is FilePickerAction.OnRequireAddFile -> setMagicInvalid()
            is FilePickerAction.OnDialogAddFileShown -> disableSelectionMode()
            is FilePickerAction.OnFilesAttached -> handleSelectedFiles(event.filesInfo)
            is FilePickerAction.OnFileRemoved -> onItemRemoved()
            is FilePickerAction.OnCheckFileRemoved -> onCheckBeforeRemoving()
            is FilePickerAction.OnMagicAdded -> onMagicReceived(event.pdf, event.magic)
            is FilePickerAction.OnMagicCancel -> clearFiles()
            is FilePickerAction.OnMagicShown -> clearError()
            is FilePickerAction.OnSendClicked -> mergePDFS()
            is FilePickerAction.OnItemClick -> onFileInfoSelected(event.fileInfo)
            is FilePickerAction.OnItemShown -> resetSelection()
        }
    }

    /**
     * Each call starts its own collection in viewModelScope, so several PDFs are checked at once
     * and their state updates land in the order the checks finish.
     */
    private fun checkFilesForMagic(fileInfo: Pair<Uri, FileType>) {
        val uri = fileInfo.first
        getPdfHasMagicUseCase.safePrepare(uri.toString())
            .onEach { hasMagic ->
                mutableState.update {
                    if (hasMagic) {
                        it.copy(
                            showMagicDialog = true,
                            askMagicList = it.askMagicList + uri
                        )
                    } else {
                        it.copy(filesSet = it.filesSet + fileInfo)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun mergePDFS() {
        // PDFs and images are passed as separate lists of uri strings, each in filesSet order.
        val input = GetPdfMergedUseCase.Input(
            getUriStringsByType(FileType.PDF),
            getUriStringsByType(FileType.IMAGE),
            sharedImageParams
        )
        getPdfMergedUseCase.safePrepare(
            input
        )
            .onStart {
                // Runs before the merge starts, so the loading flag is already shown while it
                // works.
                mutableState.update { it.copy(isLoading = true) }
            }.onEach {
                // Replace the whole state with a fresh one that closes the picker
                mutableState.emit(FilePickerState(doClose = true))
            }.catch {
                // On an error only isLoading is cleared, and the collected files and other flags
                // stay as they were.
                mutableState.update { it.copy(isLoading = false) }
            }.launchIn(viewModelScope)
    }

    private fun getUriStringsByType(type: FileType): List<String> {
        // Example: filesSet holding (a, PDF), (b, IMAGE), (c, PDF) with type PDF gives ["a", "c"].
        return mutableState.value.filesSet.filter { it.second == type }.map { it.first.toString() }
    }

    private fun showBottomSheet() {
        mutableState.update { it.copy(goBack = true) }
    }

    private fun onCheckBeforeRemoving() {
        // The emit suspends, so it is launched in viewModelScope rather than called directly.
        viewModelScope.launch { mutableDetailEvents.emit(DetailEvent.BOTTOM_SHEET) }
    }

    private fun enableSelectionMode() {
        mutableState.update { it.copy(doClose = true) }
    }

    private fun disableSelectionMode() {
        mutableState.update { it.copy(showBottomSheetCameraOrGallery = false) }
    }

    private fun handleSelectedFiles(filesInfo: Set<Pair<Uri, FileType>>) {
        // The first pair's type decides the handling for the whole batch, and an empty set makes
        // first() throw NoSuchElementException.
        val type = filesInfo.first().second
        when (type) {
            FileType.IMAGE -> addImageFiles(filesInfo)
            FileType.PDF -> filesInfo.forEach(::checkFilesForMagic)
        }
    }

    private fun addImageFiles(filesInfo: Set<Pair<Uri, FileType>>) {
        mutableState.update { it.copy(filesSet = it.filesSet + filesInfo) }
    }

    private fun onFileInfoSelected(fileInfo: Pair<Uri, FileType>) {
        lastFileInfo = fileInfo
        mutableState.update { it.copy(showDetailDialog = true) }
    }

    private fun onItemRemoved() {
        // Removes the pair that matches both uri and type; if that pair is absent, filesSet stays
        // the same, and the toast event is still sent.
        lastFileInfo.also { info ->
            mutableState.update { current -> current.copy(filesSet = current.filesSet - info) }
        }
        viewModelScope.launch { mutableDetailEvents.emit(DetailEvent.TOAST) }
    }

    private fun resetSelection() {
        mutableState.update { it.copy(showDetailDialog = false) }
    }

    private fun clearFiles() {
        // Drops every PDF still waiting in askMagicList, so none of them reach filesSet.
        mutableState.update { it.copy(showIncorrectMagic = false, askMagicList = emptySet()) }
    }

    private fun clearError() {
        mutableState.update { it.copy(showMagicDialog = false) }
    }

    private fun onMagicReceived(fileUri: Uri, magic: String) {
        removePdfMagicUseCase.safePrepare(
            fileUri.toString() to magic
        )
            .onEach { result ->
                mutableState.update {
                    // A non-null result is taken as success: the uri leaves the waiting list, and
                    // the parsed result, not fileUri, is what gets added.
                    if (result != null) {
                        // Example: with askMagicList {a, b} and success for a, the list becomes
                        // {b} and the dialog stays open; starting from {a} it becomes empty and
                        // the dialog closes.
                        val filesCollectionUpdated = it.askMagicList - fileUri
                        it.copy(
                            showIncorrectMagic = false,
                            askMagicList = filesCollectionUpdated,
                            showMagicDialog = filesCollectionUpdated.isNotEmpty(),
                            filesSet = it.filesSet + (Uri.parse(result) to FileType.PDF)
                        )
                    } else {
                        // On a null result the uri stays in askMagicList, and the dialog is shown
                        // again with the incorrect flag set.
                        it.copy(
                            showMagicDialog = true,
                            showIncorrectMagic = true
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun setMagicInvalid() {
        mutableState.update { it.copy(showBottomSheetCameraOrGallery = true) }
    }
}
