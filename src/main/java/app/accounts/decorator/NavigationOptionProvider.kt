/*
 * Narrows StyleApplier to NavigationOption without adding members.
 */
package app.accounts.decorator

import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptionProvider : StyleApplier<NavigationOption>
