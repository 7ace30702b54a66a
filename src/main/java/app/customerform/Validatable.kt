/*
 * Declares a read-only validity flag that each implementer computes or exposes for callers to
 * check.
 */
package app.customerform

interface Validatable {
    val isValid: Boolean
}
