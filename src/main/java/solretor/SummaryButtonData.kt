/*
 * Holds a summary button's optional text and icon together with its click handler.
 */
package solretor

data class SummaryButtonData(
    val buttonText: String?,
    val buttonIcon: Int? = null,
    val buttonClicked: () -> Unit
)
