/*
 * Value object holding two strings, packageName and packageClass, compared by data-class equality.
 */
package contactless.state

data class AppIsNotSelected(
    val packageName: String,
    val packageClass: String
)
