/*
 * Takes CameraX analysis frames, scans them for QR codes only, and hands each successful result
 * list to a ResultListener. analyze wraps the frame's media image as an ML Kit InputImage with its
 * rotation, and skips frames that have no media image. scanImage then runs detection
 * asynchronously and closes the frame once the task completes, whether it succeeded or failed.
 */
package barcode2

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import barcode.BarcodeScannerOptions
import barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(private val listener: ResultListener) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanImage(imageProxy, image)
        }
    }

    fun scanImage(imageProxy: ImageProxy, image: InputImage){
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        BarcodeScanning.getClient(options)
            .process(image)
            .addOnSuccessListener { codes ->
                listener.onCodesDetected(codes)
            }.addOnCompleteListener {
                // Closing only after completion keeps the frame open while detection is still
                // reading it.
                imageProxy?.close()
            }
    }

    interface ResultListener {
        fun onCodesDetected(codes: List<Barcode>)
    }
}
