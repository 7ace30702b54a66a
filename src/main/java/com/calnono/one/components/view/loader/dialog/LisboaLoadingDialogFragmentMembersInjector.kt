/*
 * Sets dependencies on an existing LisboaLoadingDialogFragment from outside: one static method
 * stores currency format options in its config field, the other stores an image manager.
 */
package com.calnono.one.components.view.loader.dialog

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import injection2.Marker2

class LisboaLoadingDialogFragmentMembersInjector : Marker2<com.calnono.one.components.view.loader.dialog.LisboaLoadingDialogFragment> {
    companion object Companion {
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: LisboaLoadingDialogFragment, coreConfig: CurrencyFormatOptions) {
            // Overwrites any config the instance already held, so calling this again replaces the
            // earlier value.
            instance.config = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: LisboaLoadingDialogFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
