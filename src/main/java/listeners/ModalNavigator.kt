package listeners

/**
 * Interaction callbacks of a FlameModal: onCancel runs when the user cancels the sheet (back, a tap
 * outside or a swipe down).
 */
data class ModalNavigator(
    val onCancel: () -> Unit = {},
)
