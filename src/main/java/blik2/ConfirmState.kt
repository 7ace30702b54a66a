/*
 * Defines the internal confirm states; only Success exists.
 */
package blik2

internal sealed class ConfirmState {
    object Success : ConfirmState()
}
