/*
 * Static setters, one function per injected field, that assign the ImageManager and
 * LocalizedStrings of a LorroRenAccountItem.
 */
package app.garvalix.lorroren

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import app.resources5.LocalizedStrings
import injection2.Marker2

class LorroRenAccountItemInjector : Marker2<LorroRenAccountItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: LorroRenAccountItem, imageLoader: ImageManager) {
            // Assigns the public lateinit field directly, so it must run before the item's first
            // bind.
            instance.imageManager = imageLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: LorroRenAccountItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }

}
