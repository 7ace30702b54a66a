/*
 * Dagger factory kept as a single object: create returns that object, and every get builds a new
 * NavigationBindingImpl.
 */
package app.cards2

import app.cards2.NavigationBinding.NavigationBindingImpl

object NavigationBindingImpl_Factory : dagger.internal.Factory<NavigationBindingImpl> {
  override fun get(): NavigationBindingImpl = provideInstance()

  @JvmStatic
  fun create(): NavigationBindingImpl_Factory = this

  @JvmStatic
  fun provideInstance(): NavigationBindingImpl = NavigationBindingImpl()
}
