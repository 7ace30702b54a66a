/*
 * Screen sharing check that combines the current sharing flag and display count with transient
 * display add and remove events.
 */
package app.rasp.detection

data class ScreenSharingDetection(
    val isScreenShared: Boolean,
    val numberOfDisplays: Int,
    val transientData: TransientScreenSharingData,
) : Detection() {

    /**
     * A removal alone never counts. For example, isScreenShared=false with displayRemoved=true
     * gives false.
     */
    val isScreenSharingDetected: Boolean
        get() = isScreenShared || transientData.displayAdded

    /**
     * True on an add or a remove, whatever isScreenShared holds.
     */
    val hasTransientScreenSharingEvent: Boolean
        get() = transientData.run { displayAdded || displayRemoved }

    data class TransientScreenSharingData(
        val displayAdded: Boolean = false,
        val displayRemoved: Boolean = false,
    )
}
