/*
 * Sets the web view fragment's single injected field: injectMembers reads the toolbar manager
 * provider on each call and passes the value to the static setter, which assigns topBarManager.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import javax.inject.Provider

class AmlRequirementWebViewFragmentMembersInjector(
    toolbarManager: Provider<OneTopBarManager>
) : MembersInjector<AmlRequirementWebViewFragment> {
    override fun injectMembers(instance: AmlRequirementWebViewFragment) {
        injectToolbarManager(instance, toolbarManager.get())
    }

    private val toolbarManager: Provider<OneTopBarManager>

    init {
        this.toolbarManager = toolbarManager
    }

    companion object {
        @JvmStatic
        fun injectToolbarManager(
            instance: AmlRequirementWebViewFragment,
            toolbarManager: OneTopBarManager
        ) {
            // Repeated injection overwrites the field with the latest value.
            instance.topBarManager = toolbarManager
        }
    }
}
