/*
 * Companion functions copy each supplied collaborator into a field of a PrivateSubMenuFragment: a
 * string source, a top bar manager, a label sink, a view-model factory and a navigator. The
 * functions share no state and need no order among them. A caller fills the fragment by calling
 * them before the fragment reads those fields.
 */
package com.calnono.one.tellanex.ui.feature.submenu

import annotations.MethodMarker
import app.tellanex.navigation.BaseMenuNavigator
import app.resources5.LocalizedStrings
import app.tracking.label.LabelSink
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import app.rest.BeanDefinition2

/**
 * The class has no members of its own, and each function takes its target explicitly, so an
 * instance is not needed to inject.
 */
class PrivateSubMenuInjector : BeanDefinition2<PrivateSubMenuFragment>  {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(target: PrivateSubMenuFragment, stringLoader: LocalizedStrings) {
            target.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            target: PrivateSubMenuFragment,
            manager: MenuFlameTopBarManager
        ) {
            target.topBarManager = manager
        }

        @JvmStatic
        @MethodMarker
        fun injectMenuTracker(target: PrivateSubMenuFragment,menuTracker: LabelSink) {
            target.analyticsTracker = menuTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(target: PrivateSubMenuFragment, viewModelFactory: ViewModelFactory) {
            target.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(target: PrivateSubMenuFragment, internalNavigator: BaseMenuNavigator) {
            // The BaseMenuNavigator is stored in countryProvider, so fragment code that reads
            // countryProvider receives this object.
            target.countryProvider = internalNavigator
        }
    }
}
