package datepicker

/**
 * Interactions for Flame DatePickerDialog
 *
 * This class contains all events must assign to DatePickerDialog interaction.
 *
 * @param onConfirm Action to execute on confirm action
 * @param onDismiss Action to execute on dismiss action
 */
data class DatePickerDialogInteraction(
    val onConfirm: ((date: Long?) -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
