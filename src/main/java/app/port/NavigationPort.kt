/*
 * Read-only view exposing a list of navigation options and a visibility flag.
 */
package app.port

import com.calnono.one.domain.common.navigation.NavigationOption

internal interface NavigationPort {

    val options: List<NavigationOption>

    val isVisible: Boolean

}
