/*
 * Maps each detach callback to the platform-specific listener that a subclass registers for it.
 * Unregistering the same callback then looks up that real listener and removes it from the view.
 */
package com.dorrebex.android.toolkit.view

abstract class BaseDetachRegistry<V, Listener> : LazyViewAction.DetachRegistry<V> {

  private val registry = HashMap<() -> Unit, Listener>()

  override fun registerOnDetachListener(view: V, listener: () -> Unit) {

    registry[listener] = registerRealListener(view, listener)
  }

  abstract fun registerRealListener(view: V, listener: () -> Unit): Listener

  abstract fun removeRealListener(view: V, realListener: Listener)

  override fun unregisterOnDetachListener(view: V, listener: () -> Unit) {

    registry[listener]?.let { removeRealListener(view, it) }
  }
}
