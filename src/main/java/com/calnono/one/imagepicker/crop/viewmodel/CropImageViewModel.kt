/*
 * Runs the image-crop screen's steps for outside callers: picking, face detection, highlights and
 * saving. Each public method wraps one step in a short flow launched in viewModelScope. Results
 * leave two ways: one-shot CropEvent values go through a channel read as eventFlow, and the
 * lasting CropUiState lives in a StateFlow. Each step also drives the shared loading manager,
 * showing a footer as work starts and calling showDelay as it ends. Public vars such as imageUri
 * are set by callers, and saveOutput reads imageUri, so it must be set before saving.
 */
package com.calnono.one.imagepicker.crop.viewmodel

import injection.config.AppScope
import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.FaceDetector
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.highlight.HighLightVO as HighlightVO
import app.imagecrop.util.closeQuietly
import resources.ResourceIds
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.imagepicker.crop.LoadingType
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(
    boundType = ViewModel::class, scope = AppScope::class
)
class CropImageViewModel @Inject constructor(
    private val loadingManager: LoadingViewModelManager
) : ViewModel() {
    private val compressFormat = Bitmap.CompressFormat.JPEG
    /**
     * With the default capacity this channel is a rendezvous, so each send suspends until the
     * eventFlow collector takes the event. receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<CropEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    var outputName: String? = null
    var loading: Boolean = false
        private set
    var faceDetected: Boolean = false
    var finished: Boolean = false
        private set
    var highlightEnabled: Boolean = true
        private set
    var imageUri: Uri? = null

    /**
     * By default will be true
     */
    var autoRotate: Boolean = true

    var readyToCrop: Boolean = true
    /**
     * Starts as Idle. StateFlow keeps only the latest value and skips a value equal to the current
     * one.
     */
    private val mutableState = MutableStateFlow<CropUiState>(CropUiState.Idle)
    val uiState = mutableState.asStateFlow()

    /**
     * Pushes a [CropUiState.WaitingToPick] state with [waiting].
     */
    fun updateCropImageState(waiting: Boolean) {
        // The single emit runs in a launched coroutine, so the new state lands on a later
        // dispatch, not before this call returns.
        flow {
            emit(CropUiState.WaitingToPick(waiting = waiting))
        }.onEach { state ->
            mutableState.value = state
        }.launchIn(viewModelScope)
    }

    fun addDefaultHighlight(highLightVO: HighlightVO) {
        flow {
            emit(CropEvent.AddDefaultHighlight(highLightVO))
        }.onEach {
            eventChannel.send(it)
        }.onCompletion {
            eventChannel.send(CropEvent.HighlightsCleared)
            mutableState.value = CropUiState.Idle
            loadingManager.showDelay()
        }.launchIn(viewModelScope)
    }

    /**
     * Same sequence as addDefaultHighlight, but the whole list goes out as one event. An empty
     * list is still sent.
     */
    fun addFacesHighlight(highLightVOList: List<HighlightVO>) {
        flow {
            emit(CropEvent.AddFacesHighlight(highLightVOList))
        }.onEach {
            eventChannel.send(it)
        }.onCompletion {
            eventChannel.send(CropEvent.HighlightsCleared)
            mutableState.value = CropUiState.Idle
            loadingManager.showDelay()
        }.launchIn(viewModelScope)
    }

    fun faceDetectionBitmapCalculated(
        faceDetectionBitmap: Bitmap?,
        showExtraDelay: Boolean,
        fromRotate: Boolean
    ) {
        flow {
            // A null bitmap becomes FaceDetectionEmpty. In both cases onCompletion then sends
            // FaceDetectionFinished.
            if (faceDetectionBitmap != null) {
                emit(CropEvent.FaceDetectionCalculated(faceDetectionBitmap))
            } else {
                emit(CropEvent.FaceDetectionEmpty)
            }
        }.onStart {
            // showExtraDelay takes precedence over fromRotate. For example, true and true resets
            // to Idle and calls showDelay, so the rotate footer is not shown.
            if (showExtraDelay) {
                mutableState.value = CropUiState.Idle
                loadingManager.showDelay()
            } else {
                val type = if (fromRotate) LoadingType.ROTATE_IMAGE else LoadingType.LOAD_IMAGE
                loadingManager.showFooter(type.title, type.subtitle)
            }
        }.onEach {
            eventChannel.send(it)
        }.onCompletion {
            eventChannel.send(CropEvent.FaceDetectionFinished)
        }.launchIn(viewModelScope)
    }

    fun faceDetectionFinish(facesList: Array<FaceDetector.Face>, numFaces: Int) {
        flow {
            // A count of 0 or 1 is reported as no faces, and only two or more produce
            // FaceDetected. For example, numFaces = 1 sends NoFacesDetected.
            if (numFaces <= 1) {
                emit(CropEvent.NoFacesDetected)
            } else {
                // numFaces is passed on beside the list, because the array can be longer than the
                // number of faces found.
                emit(CropEvent.FaceDetected(facesList.toList(), numFaces))
                // emit returns only after onEach's send is received, so Ready is set after
                // FaceDetected has been delivered.
                mutableState.value = CropUiState.Ready
            }
        }.onEach {
            eventChannel.send(it)
        }.launchIn(viewModelScope)
    }

    fun saveOutput(contentResolver: ContentResolver?, croppedImage: Bitmap?, orientationInDegree: Int) {
        viewModelScope.launch {
            flow {
                // With no imageUri the flow ends empty and sends no event. The saving footer still
                // shows, and showDelay still runs.
                val outputUri = imageUri ?: return@flow
                val outputStream =
                    withContext(Dispatchers.IO) { contentResolver?.openOutputStream(outputUri) }
                // Bytes are written only when both the stream and the bitmap are non-null.
                if (outputStream != null && croppedImage != null) {
                    // Compresses as JPEG at quality 70 on the collecting dispatcher, not on IO.
                    croppedImage.compress(compressFormat, 70, outputStream)
                }
                outputStream.closeQuietly()
                emit(CropEvent.SaveOutputSuccess(orientationInDegree))
            }.onStart {
                val type = LoadingType.SAVING_IMAGE
                loadingManager.showFooter(type.title, type.subtitle)
            }.catch {
                eventChannel.send(
                    CropEvent.Error(
                        titleResId = ResourceIds.saveErrorTitle,
                        subtitleResId = ResourceIds.saveErrorSubtitle
                    )
                )
            }.onEach {
                eventChannel.send(it)
            }.onCompletion {
                loadingManager.showDelay()
            }.launchIn(viewModelScope)

        }
    }

    /**
     * One-shot messages that go out through eventChannel, each delivered once.
     */
    sealed interface CropEvent {
        object HighlightsCleared : CropEvent
        data class SaveOutputSuccess(val orientationInDegree: Int) : CropEvent
        data class FaceDetected(
            val facesList: List<FaceDetector.Face>,
            val numFaces: Int
        ) : CropEvent

        data class AddFacesHighlight(val highLightVOList: List<HighlightVO>) : CropEvent
        object FaceDetectionFinished : CropEvent
        data class Error(val titleResId: Int, val subtitleResId: Int) : CropEvent
        data class FaceDetectionCalculated(val faceDetectionBitmap: Bitmap) : CropEvent
        object FaceDetectionEmpty : CropEvent
        object NoFacesDetected : CropEvent
        data class AddDefaultHighlight(val highLightVO: HighlightVO) : CropEvent
    }

    /**
     * The lasting screen states held by uiState.
     */
    sealed interface CropUiState {
        data class WaitingToPick(val waiting: Boolean) : CropUiState
        object Idle : CropUiState
        object Ready : CropUiState
    }
}
