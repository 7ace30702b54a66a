/*
 * Names a StyleApplier for navigation options; it adds no members of its own.
 */
package navigation.options3

import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface CoreDecorator : StyleApplier<NavigationOption>
