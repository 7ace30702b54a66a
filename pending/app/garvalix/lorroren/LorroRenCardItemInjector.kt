/*
 * Static setters, one function per injected field, that assign the BankDataFormatter, ImageManager
 * and LocalizedStrings of a LorroRenCardItem.
 */
package app.garvalix.lorroren

import annotations.MethodMarker
import app.bank.BankDataFormatter
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class LorroRenCardItemInjector : Marker2<LorroRenCardItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDecorator(instance: LorroRenCardItem, decorator: BankDataFormatter) {
            // decorator is read only by resolveCardTypeText to mask the PAN, so it must be set
            // before the first bind.
            instance.decorator = decorator
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: LorroRenCardItem, imageLoader: ImageManager) {
            instance.imageManager = imageLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: LorroRenCardItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
