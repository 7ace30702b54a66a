/*
 * Writes six dependencies into BottomSheetInterstitialFragment, each through its own static
 * companion method that assigns one argument to one fragment property. The methods keep no state,
 * so they can run in any order, but each property must be set before the fragment uses it.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import annotations.MethodMarker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.TextFormatter
import com.zennotor.util.di.Injector
import lanvodex.action.RealTimeOfferActionHandler

class BottomSheetInterstitialFragmentInjector : Injector<BottomSheetInterstitialFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: BottomSheetInterstitialFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectRtoActionHandler(instance: BottomSheetInterstitialFragment, rtoActionHandler: RealTimeOfferActionHandler) {
            // The action handler goes into the property named navigator, not a property named
            // after the parameter, so code in the fragment reaches it as navigator.
            instance.navigator = rtoActionHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(instance: BottomSheetInterstitialFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore goes into lottieProvider in the same way, and the string loader
            // and text formatter below go into translator and htmlFormatter.
            instance.lottieProvider = staticAppConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: BottomSheetInterstitialFragment, stringLoader: LocalizedStrings) {
            instance.translator = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTextDecorator(instance: BottomSheetInterstitialFragment, textDecorator: TextFormatter) {
            instance.htmlFormatter = textDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: BottomSheetInterstitialFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
