/*
 * Puts dependencies into a BlikV2ContainerFragment's properties through static setters, one per
 * property: the view model factory, the BLIK navigator, the outside navigation commands and the
 * toolbar manager. Each setter writes its argument straight onto the instance with no checks, so
 * passing null leaves that property null.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class BlikV2ContainerFragment_MembersInjector : Marker2<BlikV2ContainerFragment> {

    companion object {
        /**
         * Each setter touches only its own property, so the order in which they are called does
         * not change the result.
         */
        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikV2ContainerFragment,
            viewModelFactory: ViewModelFactory?,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectNavigator(
            instance: BlikV2ContainerFragment,
            navigator: BlikNavigator?,
        ) {
            instance.navigator = navigator
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(
            instance: BlikV2ContainerFragment,
            externalNavigator: NavigationCommands?,
        ) {
            instance.externalNavigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: BlikV2ContainerFragment,
            toolbarManager: OneTopBarManager?,
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
