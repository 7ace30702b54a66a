/*
 * Sets the three injected fields of the container fragment from their providers. injectMembers
 * reads one value from each provider and hands it to the matching static setter, which only
 * assigns a field on the instance. The setters can also be called directly with ready values.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import javax.inject.Provider
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import app.resources5.LocalizedStrings

class AmlRequirementWebViewContainerFragmentMembersInjector(
    sendMoneyNavigator: Provider<SendMoneyFragmentNavigator>,
    stringLoader: Provider<LocalizedStrings>,
    toolbarManager: Provider<OneTopBarManager>
) : MembersInjector<AmlRequirementWebViewContainerFragment> {
    /**
     * Each call asks every provider for a value again, so the fragment gets whatever the provider
     * yields at injection time; the fields are set in the order navigator, strings, toolbar
     * manager.
     */
    override fun injectMembers(instance: AmlRequirementWebViewContainerFragment) {
        injectSendMoneyNavigator(instance, sendMoneyNavigator.get())
        injectStringLoader(instance, stringLoader.get())
        injectToolbarManager(instance, toolbarManager.get())
    }

    private val sendMoneyNavigator: Provider<SendMoneyFragmentNavigator>
    private val stringLoader: Provider<LocalizedStrings>
    private val toolbarManager: Provider<OneTopBarManager>

    init {
        this.sendMoneyNavigator = sendMoneyNavigator
        this.stringLoader = stringLoader
        this.toolbarManager = toolbarManager
    }

    companion object {
        @JvmStatic
        fun injectSendMoneyNavigator(
            instance: AmlRequirementWebViewContainerFragment,
            sendMoneyNavigator: SendMoneyFragmentNavigator
        ) {
            // The navigator value is stored in the fragment's presenter field.
            instance.presenter = sendMoneyNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: AmlRequirementWebViewContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            // The localized strings are stored in the tracker field.
            instance.tracker = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: AmlRequirementWebViewContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }
    }
}
