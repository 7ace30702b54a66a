/*
 * Checks what faceDetectionFinish reports for a given face count. detect builds a fresh view model
 * per case and idles the main looper. It then returns the events emitted and the ui state. A count
 * of 2 gives FaceDetected and Ready, while a count of 1 gives NoFacesDetected and Idle.
 */
package com.calnono.one.imagepicker.crop.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.imagepicker.crop.viewmodel.CropImageViewModel.CropEvent
import com.calnono.one.imagepicker.crop.viewmodel.CropImageViewModel.CropUiState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CropImageViewModelTest {

    private fun detect(numFaces: Int): Pair<List<CropEvent>, CropUiState> {
        val viewModel = CropImageViewModel(LoadingViewModelManager())
        val events = mutableListOf<CropEvent>()
        // Collection starts before the call, so no emitted event is missed.
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }
        // No faces are passed, so the reported face list is expected to be empty.
        viewModel.faceDetectionFinish(emptyArray(), numFaces)
        shadowOf(Looper.getMainLooper()).idle()
        return events to viewModel.uiState.value
    }

    @Test
    fun `more than one detected face is reported and makes the crop ready`() {
        assertEquals(listOf(CropEvent.FaceDetected(emptyList(), 2)) to CropUiState.Ready, detect(2))
    }

    @Test
    fun `a single face counts as no faces and leaves the state idle`() {
        assertEquals(listOf<CropEvent>(CropEvent.NoFacesDetected) to CropUiState.Idle, detect(1))
    }
}
