/*
 * Exposes a read-write float spacing value on implementers.
 */
package filteritems

interface Spacing {
    var spacing: Float
}
