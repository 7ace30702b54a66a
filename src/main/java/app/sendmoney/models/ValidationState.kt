/*
 * A sealed state type with a single case, the Empty object.
 */
package app.sendmoney.models

sealed class ValidationState {
    object Empty : ValidationState()
}
