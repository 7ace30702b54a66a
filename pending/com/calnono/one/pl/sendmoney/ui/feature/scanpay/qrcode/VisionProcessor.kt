/*
 * Defines a detector contract and a stateless helper that drives it. The helper skips work while
 * the processor is inactive and converts camera frames to InputImages. It then starts detection
 * and reports the finished task's result or exception back to the same processor. Implementations
 * supply the detector, the mapper and the active flag.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import eu.pelravex.vas.ui.image.InputImage

interface VisionProcessor<T> {

    fun getInputImageMapper(): InputImageMapper

    fun isActive(): Boolean
    fun setActive(active: Boolean)

    fun detectInImage(fromMediaImage: InputImage): Task<T>
    fun onSuccess(result: T)
    fun onFailure(exception: Exception)

    object VisionProcessorHelper {
        fun <T> processIfActive(
            processor: VisionProcessor<T>,
            image: InputImage
        ) {
            // When the processor is inactive, the image is ignored and nothing is reported.
            if (processor.isActive()) processAndNotify(processor, image)
        }

        fun <T> processImageProxy(
            processor: VisionProcessor<T>,
            imageProxy: ImageProxy
        ) {
            // Frames are dropped while inactive; otherwise the proxy is released once detection completes.
            if (!processor.isActive()) {
                imageProxy.close()
            } else {
                imageProxy.image?.let {
                    // The rotation is taken from the frame's metadata so the detector reads the
                    // image in its displayed orientation.
                    val inputImage = processor.getInputImageMapper()
                        .toInputImage(
                            image = it,
                            rotationDegrees = imageProxy.imageInfo.rotationDegrees
                        )
                    inputImage?.let {
                        processAndNotify(processor, it)
                            .addOnCompleteListener { imageProxy.close() }
                    }
                }
            }
        }

        private fun <T> processAndNotify(
            processor: VisionProcessor<T>,
            image: InputImage
        ): Task<T> {
            // The same task is returned so callers can chain their own completion work, as
            // processImageProxy does.
            return processor.detectInImage(image)
                .addOnCompleteListener {
                    notifyResult(processor, it)
                }
        }

        private fun <T> notifyResult(
            processor: VisionProcessor<T>,
            task: Task<T>
        ) {
            // A cancelled task, or a failed task with no exception, reports nothing to either
            // callback.
            if (task.isSuccessful) processor.onSuccess(task.result)
            else if (!task.isSuccessful) task.exception?.let { processor.onFailure(it) }
        }

        // activate and deactivate only flip the flag. A frame already in detection still reports
        // its result after deactivation.
        fun <T> activate(
            processor: VisionProcessor<T>
        ) {
            processor.setActive(true)
        }

        fun <T> deactivate(
            processor: VisionProcessor<T>
        ) {
            processor.setActive(false)
        }
    }
}
