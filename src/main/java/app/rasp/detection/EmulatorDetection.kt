package app.rasp.detection

import com.braladex.android.rasp.EmulatorDetectionProof
import com.braladex.android.rasp.EmulatorType

/**
 * The result of a scan for emulator on a device.
 *
 * @property isEmulator true if the device is an emulator, false otherwise.
 * @property detectedEmulatorType type of the detected emulator.
 * @property emulatorDetectionProofs list of detected emulator detection proofs.
 */
data class EmulatorDetection(
    val isEmulator: Boolean,
    val detectedEmulatorType: EmulatorType?,
    val emulatorDetectionProofs: List<EmulatorDetectionProof>
) : Detection()
