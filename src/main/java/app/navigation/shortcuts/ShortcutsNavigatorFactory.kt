/*
 * Implements Dagger's Factory for ShortcutsNavigator as a stateless object, and get builds a new
 * navigator on every call via newInstance.
 */
package app.navigation.shortcuts

import annotations.MethodMarker
import dagger.internal.Factory

public object ShortcutsNavigatorFactory : Factory<ShortcutsNavigator> {
  override fun get(): ShortcutsNavigator = newInstance()

  @MethodMarker
  @JvmStatic
  public fun create(): ShortcutsNavigatorFactory = this

  @MethodMarker
  @JvmStatic
  public fun newInstance(): ShortcutsNavigator = ShortcutsNavigator()
}
