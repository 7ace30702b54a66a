/*
 * Describes chip click handling; implementers that do not override getCustomDebounceTimeMs report
 * 450 ms.
 */
package app.chip

interface ChipInteractionSource {

    fun getCustomDebounceTimeMs(): Long = 450L
    fun getOnClick(): (() -> Unit)?

}
