/*
 * Sets the injected fields of PrivacyPolicyFragment through static functions, one per lateinit
 * field. Each function only assigns its field, with no checks and no required order. A field that
 * is never set stays uninitialized until the fragment reads it and throws.
 */
package com.calnono.one.pl.personalarea.ui.feature.privacyPolicy

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Members injector for [PrivacyPolicyFragment].
 */
@Suppress("deprecation")
class PrivacyPolicyFragmentMembersInjector : b_2<PrivacyPolicyFragment> {
    companion object {
        /** [PrivacyPolicyFragment.viewModelFactory] */
        @JvmStatic fun injectViewModelFactory(
            instance: PrivacyPolicyFragment,
            viewModelFactory: ViewModelFactory
        ) { instance.viewModelFactory = viewModelFactory }

        /** [PrivacyPolicyFragment.toolbarManager] */
        @JvmStatic fun injectToolbarManager(
            instance: PrivacyPolicyFragment,
            toolbarManager: OneTopBarManager
        ) { instance.toolbarManager = toolbarManager }

        /** [PrivacyPolicyFragment.stringLoader] */
        @JvmStatic fun injectStringLoader(
            instance: PrivacyPolicyFragment,
            stringLoader: LocalizedStrings
        ) { instance.stringLoader = stringLoader }
    }
}
