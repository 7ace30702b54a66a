/*
 * Gives a topic-select fragment its dependencies by taking one value from each of four providers
 * and passing it to a setter on the fragment. injectMembers calls the four static helpers in a
 * fixed order: local factory, string loader, toolbar manager, then view model factory. Each helper
 * only forwards its argument, so a caller that already holds a value can use one helper without
 * the providers.
 */
package com.calnono.one.pl.helpcenter.ui.feature.topicselect

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import app.viewmodel3.MapViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import javax.inject.Provider

class HelpCenterTopicSelectFragmentMembersInjector(
    private val localViewModelFactoryProvider: Provider<MapViewModelFactory>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val toolbarManagerProvider: Provider<OneTopBarManager>,
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
) : MembersInjector<HelpCenterTopicSelectFragment> {

    /**
     * Each get() runs at injection time, so every call pulls fresh values from the providers.
     */
    override fun injectMembers(instance: HelpCenterTopicSelectFragment) {
        injectLocalViewModelFactory(instance, localViewModelFactoryProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
    }

    companion object {
        /**
         * The value goes to setScreenFactory, not to a setter named after the parameter.
         */
        @JvmStatic
        fun injectLocalViewModelFactory(instance: HelpCenterTopicSelectFragment, localViewModelFactory: MapViewModelFactory) = instance.setScreenFactory(
            localViewModelFactory
        )

        /**
         * The LocalizedStrings value is handed to setHostContext.
         */
        @JvmStatic
        fun injectStringLoader(instance: HelpCenterTopicSelectFragment, stringLoader: LocalizedStrings) = instance.setHostContext(
            stringLoader
        )

        @JvmStatic
        fun injectToolbarManager(instance: HelpCenterTopicSelectFragment, toolbarManager: OneTopBarManager) = instance.setTopBarManager(
            toolbarManager
        )
        @JvmStatic
        fun injectViewModelFactory(instance: HelpCenterTopicSelectFragment, viewModelFactory: ViewModelFactory) = instance.setViewModelFactory(
            viewModelFactory
        )
    }

}
