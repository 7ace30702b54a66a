/*
 * Declares a boolean opt-in flag that implementers let callers both read and change.
 */
package app.customerform

interface OptInState {
    var isOptedIn: Boolean
}
