/*
 * The three states the survey accept button can take: enabled, disabled or hidden.
 */
package app.survey

sealed class AcceptButtonState {
    object Enabled : AcceptButtonState()

    object Disabled : AcceptButtonState()

    object Hidden : AcceptButtonState()
}
