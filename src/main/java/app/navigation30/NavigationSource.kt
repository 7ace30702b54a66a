/*
 * Supplies three navigation targets, each defaulting to CoreNavigation.VOID_NAVIGATION;
 * NavigationSourceImpl overrides none of them, so every call on it returns VOID_NAVIGATION.
 */
package app.navigation30

import app.common.kotlin.ApiMarker
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding

@ApiMarker
interface NavigationSource {
    fun getPrimaryNavigation(): InternalNavigation = CoreNavigation.VOID_NAVIGATION
    fun getSecondaryNavigation(): InternalNavigation = CoreNavigation.VOID_NAVIGATION
    fun getTertiaryNavigation(): InternalNavigation = CoreNavigation.VOID_NAVIGATION

    /**
     * Bound as the NavigationSource in AppScope; an implementation inherits the void default for
     * each getter it does not override.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class NavigationSourceImpl : NavigationSource
}
