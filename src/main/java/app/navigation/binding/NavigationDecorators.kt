/*
 * Exposes three StyleApplier instances for NavigationOption, named primary, secondary and
 * tertiary, which implementers supply.
 */
package app.navigation.binding

import com.calnono.one.domain.common.navigation.NavigationOption
import app.common.kotlin.ApiMarker
import app.shortcut.StyleApplier

@ApiMarker
interface NavigationDecorators {
    val primaryDecorator: StyleApplier<NavigationOption>
    val secondaryDecorator: StyleApplier<NavigationOption>

    val tertiaryDecorator: StyleApplier<NavigationOption>
}
