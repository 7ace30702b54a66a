/*
 * Turns decoded QR codes into transfer data and reports the outcome to the screen as one-off
 * events. Codes come from either a live camera analyzer or a saved image file. Both paths go
 * through validateQrData, which splits the raw text on pipes, checks the fields, and emits either
 * ValidQrCode with a QrTransferData or DataNotValid. An invalid result sets scanBlocked, and both
 * listeners then drop every result until resumeScanning is called. Permission and start events go
 * out through the same channel.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.cameraview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode2.BarcodeAnalyzer
import com.squareup.anvil.annotations.ContributesMultibinding
import detection.BarcodeResult
import injection.config.AppScope
import imaging.InputImageLoader
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import qrcamera.QrCameraAction
import qrcamera.QrCameraViewState
import app.qr.transfer.QrTransferData

/**
 * Contributed into the AppScope multibinding set of ViewModel, which lets a map-based factory
 * supply it.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class QrCameraViewViewModel @Inject constructor() : ViewModel() {

    companion object

    private val mutableUiState = MutableStateFlow(QrCameraViewState.initial())
    val uiState = mutableUiState.asStateFlow()

    /**
     * A Channel created without a capacity is rendezvous, so send suspends until a collector takes
     * the event. That is why every send runs inside viewModelScope.launch.
     */
    private val eventChannel = Channel<QrCameraAction>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Set only by pauseScanning and cleared only by resumeScanning. A valid code never sets it, so
     * repeated frames can emit ValidQrCode more than once.
     */
    private var scanBlocked = false

    /**
     * Used for the live camera preview through getBarcodeScanner. An empty result list does
     * nothing here.
     */
    private val barcodeScanner = BarcodeAnalyzer(object : BarcodeAnalyzer.ResultListener {
        override fun codeRecognized(codes: List<BarcodeResult>) {
            if (scanBlocked) return
            codes.forEach { _ ->
                validateQrData(codes.first().rawValue)
            }
        }
    })

    /**
     * Used for image files. Unlike the camera analyzer, an empty result means the image held no
     * code, so it pauses scanning and reports DataNotValid.
     */
    private val qrImageCodeAnalyzer = BarcodeAnalyzer(object : BarcodeAnalyzer.ResultListener {
        override fun codeRecognized(codes: List<BarcodeResult>) {
            if (scanBlocked) return
            if (codes.isEmpty()) {
                pauseScanning()
                viewModelScope.launch {
                    eventChannel.send(
                        QrCameraAction.DataNotValid
                    )
                }
            } else {
                codes.forEach { _ ->
                    validateQrData(codes.first().rawValue)
                }
            }
        }
    })

    fun getBarcodeScanner(): BarcodeAnalyzer {
        return barcodeScanner
    }

    // Expects 9 pipe-separated fields: a 26-character account number, a non-blank field 4 and an optional numeric amount.
    private fun isValidQrPayload(qrPayloadList: List<String>?): Boolean {
        return when {
            // A null barcode or a wrong field count fails. Kotlin's split keeps trailing empty
            // strings, so "a|b|c|d|e|f|g|h|" gives exactly 9 fields.
            !(qrPayloadList != null && qrPayloadList.size == 9) -> false
            // The length is checked after trimming, but validateQrData stores the untrimmed value
            // as the iban.
            qrPayloadList[2].trim().length != 26 -> false
            qrPayloadList[4].isBlank() -> false
            qrPayloadList[3].isNotBlank() && qrPayloadList[3].toBigDecimalOrNull() == null -> false
            else -> true
        }
    }

    private fun pauseScanning() {
        scanBlocked = true
    }

    internal fun resumeScanning() {
        scanBlocked = false
    }

    fun onCameraAccessGranted() {
        viewModelScope.launch {
            eventChannel.send(QrCameraAction.CameraAccessGranted)
        }
    }

    fun onCameraOrGalleryAccessPermanentlyDenied() {
        viewModelScope.launch {
            eventChannel.send(QrCameraAction.OpenCameraAccessDeniedRationale)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            eventChannel.send(QrCameraAction.CheckCameraPermission)
        }
    }

    /**
     * The image name is resolved inside the app's private filesDir before scanning.
     */
    fun analyzeImageFile(ctx: Context, imageName: String) {
        val file = File(ctx.filesDir, imageName)

        qrImageCodeAnalyzer.scanImage(null, InputImageLoader.fromUri(ctx, Uri.fromFile(file)))
    }

    internal fun validateQrData(barcode: String?) {
        val qrPayloadList = barcode?.split("|")
        if (isValidQrPayload(qrPayloadList)) {
            val qrData = QrTransferData(
                beneficiaryName = qrPayloadList!![0],
                countryCode = qrPayloadList[1].uppercase(Locale.ROOT).ifBlank { "PL" },
                iban = qrPayloadList[2],
                amount = if (qrPayloadList[3].isBlank()) BigDecimal.ZERO else BigDecimal(qrPayloadList[3]).divide(
                    BigDecimal(100)
                ),
                title = qrPayloadList[4],
                invoiceNumber = qrPayloadList[5],
                invoiceGenerationDate = qrPayloadList[6],
                fiscalNumber = qrPayloadList[7],
                currency = "PLN"
            )
            viewModelScope.launch {
                // The !! cannot fail here, because validation has already rejected a null list,
                // and the list is null only when barcode is null.
                eventChannel.send(QrCameraAction.ValidQrCode(barcode!!, qrData))
            }
        } else {
            pauseScanning()
            viewModelScope.launch {
                eventChannel.send(QrCameraAction.DataNotValid)
            }
        }
    }
}
