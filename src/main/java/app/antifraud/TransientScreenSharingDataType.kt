package app.antifraud

/**
 Transient screen sharing data.
 */
data class TransientScreenSharingDataType(
    val displayAdded: Boolean,
    val displayRemoved: Boolean
)
