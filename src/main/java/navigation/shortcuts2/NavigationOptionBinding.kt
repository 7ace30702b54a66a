/*
 * Contributes the NavigationOptionBinder binding to the app scope, adding no members of its own.
 */
package navigation.shortcuts2

import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(injection.config.AppScope::class)
class NavigationOptionBinding : NavigationOptionBinder
