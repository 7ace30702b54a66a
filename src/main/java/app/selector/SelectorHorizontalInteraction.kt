/*
 * Selection callback plus a debounce time, which is 450 unless an implementation overrides it.
 */
package app.selector

interface SelectorHorizontalInteraction {
  val customDebounceTimeMs: Long
    get() = 450
  val onSelected: ((isSelected: Boolean) -> Unit)?
}
