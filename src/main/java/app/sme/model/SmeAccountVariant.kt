/*
 * A sealed account variant whose only case is ZusVariant.
 */
package app.sme.model

sealed class SmeAccountVariant {
    object ZusVariant : SmeAccountVariant()
}
