package listeners

/**
 * Accessibility settings of a FlameModal: whether its texts and buttons follow the system font
 * scale.
 */
data class ModalCallbacks(
    val fontScaling: Boolean = false,
)
