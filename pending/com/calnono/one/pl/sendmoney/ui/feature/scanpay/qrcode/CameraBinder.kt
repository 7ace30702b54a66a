/*
 * Keeps at most one camera controller bound at a time. Each bind call first unbinds the previously
 * bound controller, then enables image analysis with the given analyzer, attaches the controller
 * to the preview and binds it to the lifecycle owner.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class CameraBinder {

    private var cameraController: LifecycleCameraController? = null

    fun bind(
        cameraController: LifecycleCameraController,
        lifecycleOwner: LifecycleOwner,
        executor: Executor,
        previewView: PreviewView,
        analyzer: ImageAnalysis.Analyzer,
    ) {
        // A second bind call detaches the earlier controller before the new one takes its place.
        this.cameraController?.unbind()

        cameraController.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        cameraController.setImageAnalysisAnalyzer(executor, analyzer)
        this.cameraController = cameraController
        previewView.controller = cameraController
        this.cameraController?.bindToLifecycle(lifecycleOwner)
    }

    fun unbind() {
        cameraController?.unbind()
        // Clearing the reference makes a repeated unbind a no-op.
        cameraController = null
    }
}
