/*
 * A Dagger Factory object whose create returns the object itself. get delegates to
 * provideNavigator, which builds a new AppNavigator on every call.
 */
package navigation2

import annotations.MethodMarker
import dagger.internal.Factory

object AppNavigatorFactory : Factory<AppNavigator> {
  @JvmStatic
  @MethodMarker
  fun create(): AppNavigatorFactory {
    return this
  }

  @JvmStatic
  @MethodMarker
  fun provideNavigator(): AppNavigator {
    return AppNavigator()
  }

  override fun get(): AppNavigator {
    return provideNavigator()
  }
}
