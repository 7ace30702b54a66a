/*
 * Adapts a barcode scanner to the VisionProcessor contract. Camera frames and ready InputImages go
 * through the shared helper. The helper checks the active flag, runs the scanner and passes the
 * detected barcodes or the error back here, and this class forwards them to the registered
 * listener. The processor starts active, and activate and deactivate toggle the flag.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import androidx.camera.core.ImageProxy
import barcode.BarcodeScanner
import com.google.android.gms.tasks.Task
import detection.BarcodeResult
import eu.pelravex.vas.ui.image.InputImage

class QrCodeScannerProcessor(
    barcodeScannerProvider: BarcodeScannerProvider,
    private val inputImageMapper: InputImageMapper
) : VisionProcessor<List<BarcodeResult>> {

    /**
     * The scanner is obtained once at construction and reused for every frame.
     */
    private val barcodeScanner: BarcodeScanner = barcodeScannerProvider.getBarcodeScanner()
    /**
     * Only one listener is kept, and setListener replaces it. Results that arrive before any
     * listener is set are dropped.
     */
    private var listener: ResultListener<List<BarcodeResult>>? = null
    private var active: Boolean = true

    fun processImage(
        inputImage: InputImage
    ) {
        VisionProcessor.VisionProcessorHelper.processIfActive(this, inputImage)
    }

    fun processImageProxy(
        imageProxy: ImageProxy
    ) {
        VisionProcessor.VisionProcessorHelper.processImageProxy(this, imageProxy)
    }

    fun setListener(
        listener: ResultListener<List<BarcodeResult>>
    ) {
        this.listener = listener
    }

    override fun getInputImageMapper(): InputImageMapper =
        inputImageMapper

    override fun isActive(): Boolean =
        active

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun detectInImage(fromMediaImage: InputImage): Task<List<BarcodeResult>> =
        barcodeScanner.process(fromMediaImage)

    override fun onSuccess(result: List<BarcodeResult>) {
        listener?.onSuccess(result)
    }

    override fun onFailure(exception: Exception) {
        listener?.onFailure(exception)
    }

    fun activate() { VisionProcessor.VisionProcessorHelper.activate(this) }
    fun deactivate() { VisionProcessor.VisionProcessorHelper.deactivate(this) }
}
