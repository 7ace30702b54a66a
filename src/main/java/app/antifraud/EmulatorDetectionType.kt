package app.antifraud

/**
 Emulator detection.
 */
data class EmulatorDetectionType(
    val isEmulator: Boolean,
    val detectedEmulatorType: Int
)
