/*
 * Scroll-to-start action; waitForNewFile defaults to false.
 */
package files

data class ScrollToBegin(
    val waitForNewFile: Boolean = false
) : ScrollAction
