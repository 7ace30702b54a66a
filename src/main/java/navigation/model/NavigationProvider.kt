/*
 * Declares the navigation list that implementers must supply, while the three InternalNavigation
 * lists are optional.
 */
package navigation.model

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation

/**
 * NavigationProvider
 * Provides the navigations
 */
interface NavigationProvider {

    fun getNavigations(): List<Navigation>

    /**
     * Defaults to an empty list, so implementers override only the groups they use.
     */
    fun getInternalNavigations(): List<InternalNavigation> = emptyList()

    fun getSecondaryNavigations(): List<InternalNavigation> = emptyList()

    fun getTertiaryNavigations(): List<InternalNavigation> = emptyList()

}
