package app.rasp.detection

/** The result of the screenshot check handed to RaspObserver.onScreenshotDetected. */
data class ScreenshotDetection(val isScreenshotDetected: Boolean)
