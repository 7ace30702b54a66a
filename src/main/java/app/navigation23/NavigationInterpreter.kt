package app.navigation23

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Turns a navigation (with its optional data) into the option the screens show: whether it is
 * available or visible and which offer it carries. A null result means no interpreter knows the
 * navigation.
 */
interface NavigationInterpreter {

    fun interpret(navigation: InternalNavigation, navigationData: NavigationData? = null): NavigationOption?
}
