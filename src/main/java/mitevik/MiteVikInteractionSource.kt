/*
 * Click settings: a 450 ms default debounce and a nullable callback.
 */
package mitevik

interface MiteVikInteractionSource {
    val customDebounceTimeMs: Long
        get() = 450L
    val onClick: ((String) -> Unit)?
}
