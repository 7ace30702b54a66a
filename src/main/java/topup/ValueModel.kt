/*
 * Selectable top-up amount with a bonus; custom defaults to false.
 */
package topup

data class ValueModel(var value: Int, val bonus: Int, val custom: Boolean = false) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
