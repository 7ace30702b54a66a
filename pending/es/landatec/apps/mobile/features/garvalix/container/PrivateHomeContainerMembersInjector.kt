/*
 * Assigns each dependency to the matching lateinit property of a PrivateHomeContainerView, one
 * static setter per property, so injection code can fill the view field by field. The setters do
 * not depend on each other and can run in any order. Each one must run before the view reads that
 * property, because reading an unassigned lateinit property throws.
 */
package es.landatec.apps.mobile.features.garvalix.container

import annotations.MethodMarker
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup
import com.calnono.one.presentation.navigation.NavigationCommands as ContainerNavigationCommands
import currency.format.CurrencyFormatOptions as CoreConfig
import app.featureflag.FeatureFlagReader as FeatureFlagsGetter
import ui.floatingmenu.FloatingMenuHolder as FloatingMenuManager
import dagger.MembersInjector

class PrivateHomeContainerMembersInjector : MembersInjector<PrivateHomeContainerView> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectFloatingMenuManager(instance: PrivateHomeContainerView, floatingMenuManager: FloatingMenuManager) {
            instance.floatingMenuManager = floatingMenuManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: PrivateHomeContainerView,
            globalNavigator: ContainerNavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: PrivateHomeContainerView, coreConfig: CoreConfig) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticFeatureFlags(instance: PrivateHomeContainerView, staticFeatureFlags: FeatureFlagsGetter) {
            instance.staticFeatureFlags = staticFeatureFlags
        }

        @JvmStatic
        @MethodMarker
        fun injectMenuEventManager(instance: PrivateHomeContainerView, menuEventManager: MenuEventManager) {
            instance.menuEventManager = menuEventManager
        }

        /**
         * The method name mentions a toolbar manager, but the field it fills is
         * drawerToolbarManagers. The view hands this group its DrawerLayout only when generic
         * navigation is enabled.
         */
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: PrivateHomeContainerView, drawerToolbarManagers: ToolbarManagerGroup) {
            instance.drawerToolbarManagers = drawerToolbarManagers
        }
    }
}
