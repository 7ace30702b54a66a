/*
 * Reports an alert's output, namely the check box state, which defaults to null when none is
 * supplied.
 */
package alert

data class OneAlertOutputData(
    val checkBoxChecked: Boolean? = null
)
