package app.ui.lifecycle

/**
 * This interface allows you to determine whether the fragment should
 * manually handle back presses. [BackPressHandler.handlesBackPress]
 * returns true when the back press has been consumed.
 *
 * This interface should be implemented for child fragments, as the
 * parent containers ask them first on back presses.
 */
interface BackPressHandler {
    /**
     * Returning false lets the caller fall back to its own back handling.
     */
    fun handlesBackPress(): Boolean
}
