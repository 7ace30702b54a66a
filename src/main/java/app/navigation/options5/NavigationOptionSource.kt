/*
 * Declares a source that exposes navigation options through a StyleApplier of NavigationOption.
 */
package app.navigation.options5

import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptionSource {
    val navigationOptions: StyleApplier<NavigationOption>
}
