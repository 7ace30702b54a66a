/*
 * Provides a static setter for each injected field of LoadSessionFragment, and each setter assigns
 * one lateinit property on the given instance. Each property must be set before the fragment first
 * reads it, and viewModelFactory is needed on the first viewModel access in onAttach. The setters
 * do no checks, so a second call replaces the earlier value.
 */
package com.calnono.one.session.ui.feature.load

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import injection2.Marker2

class LoadSessionFragmentInjector : Marker2<LoadSessionFragment> {

    companion object {

        /**
         * JvmStatic also exposes each setter as a static method on LoadSessionFragmentInjector,
         * not only on the Companion object, so Java callers can invoke it directly.
         */
        @JvmStatic
        @MethodMarker fun setViewModelFactory(instance: LoadSessionFragment, viewModelFactory: ViewModelFactory) { instance.viewModelFactory = viewModelFactory }

        @JvmStatic
        @MethodMarker fun setGlobalNavigator(instance: LoadSessionFragment, globalNavigator: NavigationCommands) { instance.globalNavigator = globalNavigator }

        @JvmStatic
        @MethodMarker fun setLocaleManager(instance: LoadSessionFragment, localeManager: LocaleManager) { instance.localeManager = localeManager }

        @JvmStatic
        @MethodMarker fun setImageManager(instance: LoadSessionFragment, imageManager: ImageManager) { instance.imageManager = imageManager }

        /**
         * The CurrencyFormatOptions value is stored as coreConfig, and the fragment reads its
         * loadingStyle when it builds the Compose content.
         */
        @JvmStatic
        @MethodMarker fun setCoreConfig(instance: LoadSessionFragment, coreConfig: CurrencyFormatOptions) { instance.coreConfig = coreConfig }

        /**
         * stringLoader is read in initUI and updateLoadingMessage, so it must be set before
         * onViewCreated.
         */
        @JvmStatic
        @MethodMarker fun setStringLoader(instance: LoadSessionFragment, stringLoader: LocalizedStrings) { instance.stringLoader = stringLoader }

        /**
         * toolbarManager is read by setupToolbar during view creation.
         */
        @JvmStatic
        @MethodMarker fun setToolbarManager(instance: LoadSessionFragment, toolbarManager: OneTopBarManager) { instance.toolbarManager = toolbarManager }
    }
}
