package com.calnono.one.pl.galdator.ui.feature.detail

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.zennotor.util.di.Injector
import app.galdator.navigation.GaldaTorNavigator

/**
 * Static helpers that give an existing GaldaTorDetailFragment its navigator and toolbar
 * manager through the fragment's own setters.
 */
class GaldaTorDetailFragmentMembersInjector : Injector<GaldaTorDetailFragment> {

    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: GaldaTorDetailFragment,
            navigator: GaldaTorNavigator
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: GaldaTorDetailFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }
    }
}
