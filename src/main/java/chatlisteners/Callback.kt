/*
 * Single-method callback that signals an event occurred, carrying no data.
 */
package chatlisteners

interface Callback {
  fun onEvent()
}
