/*
 * A sealed account grouping whose only case is the Default object.
 */
package app.sme.model

sealed class SmeAccountGroup {
    object Default : SmeAccountGroup()
}
