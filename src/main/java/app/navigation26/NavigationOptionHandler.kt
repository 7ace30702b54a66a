package app.navigation26

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * A handler for navigation options.
 */
interface NavigationOptionHandler {

  /**
   * Returns the navigation label for the given navigation option.
   *
   * @param navigationOption The navigation option.
   * @return The navigation label, null by default.
   */
  fun label(navigationOption: NavigationOption): CharSequence? = null

  /**
   * Checks if this handler can handle the given navigation option.
   *
   * @param navigator The navigator.
   * @param navigationOption The navigation option.
   * @return True if this handler can handle the navigation option, false by default.
   */
  fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption): Boolean = false

  /**
   * Navigates based on the specified navigation option.
   *
   * @param navigator The navigator.
   * @param navigationOption The navigation option.
   */
  fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit?

  @ContributesMultibinding(AppScope::class)
  class NavigationOptionHandlerImpl: NavigationOptionHandler {
    // Only navigate is overridden, so label stays null and handles stays false; this handler never
    // claims an option.
    override fun navigate(
      navigator: FragmentNavigator,
      navigationOption: NavigationOption
    ): Unit? {
      // Returns null for every option without touching the navigator.
      return null
    }
  }
}
