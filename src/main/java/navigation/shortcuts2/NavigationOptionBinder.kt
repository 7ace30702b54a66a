/*
 * Narrows the shared style applier contract to NavigationOption values.
 */
package navigation.shortcuts2

import com.calnono.one.domain.common.navigation.NavigationOption
import app.shortcut.StyleApplier as SharedDataInterface

interface NavigationOptionBinder : SharedDataInterface<NavigationOption>
