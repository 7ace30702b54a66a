/*
 * Writes dependencies into a LordaTixHomeFragment, one static method per dependency, all held in
 * the Injector companion. There are ten such methods; two of them (navigator and view model
 * factory) assign a property directly, and the other eight go through a setter on the fragment. No
 * method reads another field or returns anything, so they can be called in any order and each call
 * replaces whatever value that field held before.
 */
package com.calnono.one.lordatix.ui.feature.home

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import contexthelp.LordaTixOptionsProvider
import app.intent.IntentNavigator
import lordatix.navigation.LordaTixNavigator
import app.resources5.LocalizedStrings
import lordatix.search.ContextualSearchSource
import lordatix.tracker.LordaTixTracker
import app.viewmodel2.ViewModelFactory

class LordaTixHomeFragmentMembersInjector :
    dagger.MembersInjector<LordaTixHomeFragment> {

    /**
     * JvmStatic on each method lets Java callers write Injector.injectX(...) without going through
     * the companion instance.
     */
    companion object Injector {
        @JvmStatic
        fun injectNavigator(
            instance: LordaTixHomeFragment,
            lordaTixNavigator: LordaTixNavigator
        ) {
            // Assigns the property directly rather than calling a setter, so the fragment's
            // lordaTixNavigator must be a writable property.
            instance.lordaTixNavigator = lordaTixNavigator
        }

        @JvmStatic
        fun injectTracker(
            instance: LordaTixHomeFragment,
            lordaTixTracker: LordaTixTracker
        ) {
            instance.setLordaTixTracker(lordaTixTracker)
        }

        @JvmStatic
        fun injectDecorator(
            instance: LordaTixHomeFragment,
            decorator: LordaTixOptionsProvider
        ) {
            instance.setDecorator(decorator)
        }

        @JvmStatic
        fun injectDelegate(
            instance: LordaTixHomeFragment,
            delegate: ContextualSearchSource
        ) {
            // The ContextualSearchSource is handed over unchanged under the name delegate.
            instance.setDelegate(delegate)
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: LordaTixHomeFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectIntentManager(
            instance: LordaTixHomeFragment,
            intentManager: IntentNavigator
        ) {
            instance.setIntentManager(intentManager)
        }

        @JvmStatic
        fun injectGartaZaNavigator(
            instance: LordaTixHomeFragment,
            gartaZaNavigator: GartaZaHandler
        ) {
            instance.setGartaZaNavigator(gartaZaNavigator)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: LordaTixHomeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: LordaTixHomeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: LordaTixHomeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Like the navigator, this is a direct property write; it overwrites any factory set
            // earlier on the same instance.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
