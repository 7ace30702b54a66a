// Stand-in for the vendored camera library (a camera-view library with face detection added), which is not in the
// tree and which no registry serves. There is no camera here: the view keeps the facing and flash it is given and
// reports to its callbacks as the WebRTC twin (WebRtcOLPCameraView) does: start reports the camera opened with the
// stored facing (1 is the front camera), stop reports it closed, and takePicture reports a picture without data
// (null, as the twin reports a failed capture). Nothing feeds faceDetectedSubject.
package com.zennotor.libraries.cameraview.library.src.main.java.com.google.android.cameraview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zennotor.vcc.android.activities.mivoza.FaceDetectedStatus
import io.reactivex.subjects.BehaviorSubject
import ui.display.PreviewCallbacks

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val callbacks = ArrayList<PreviewCallbacks>()

    // 0 is the back camera, 1 the front camera
    var facing: Int = 0

    // 0 means flash off
    var flash: Int = 0

    val faceDetectedSubject: BehaviorSubject<FaceDetectedStatus> = BehaviorSubject.create()

    fun addCallback(callback: PreviewCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: PreviewCallbacks) {
        callbacks.remove(callback)
    }

    fun start() {
        callbacks.toList().forEach { it.onViewFlagChanged(this, facing == 1) }
    }

    fun stop() {
        callbacks.toList().forEach { it.onViewShown(this) }
    }

    fun takePicture() {
        callbacks.toList().forEach { it.onViewFrame(this, null) }
    }
}
