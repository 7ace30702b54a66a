/*
 * Hands an ImageManager and a LocalizedStrings to an already-built OneProductInfoCardView by plain
 * property assignment. Each static method sets one property, so the two calls are independent and
 * can run in any order.
 */
package app.cardbinding

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.cardview.OneProductInfoCardView
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class OneProductInfoCardViewBinder : Marker2<OneProductInfoCardView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun bindImageManager(instance: OneProductInfoCardView, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @MethodMarker
        @JvmStatic
        fun bindStringLoader(instance: OneProductInfoCardView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
