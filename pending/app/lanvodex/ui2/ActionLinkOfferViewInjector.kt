/*
 * Holds one static method per dependency, each writing the given ImageManager or LocalizedStrings
 * straight into an ActionLinkOfferView's public lateinit field, replacing any earlier value.
 */
package app.lanvodex.ui2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

internal class ActionLinkOfferViewInjector : Marker2<ActionLinkOfferView> {
    companion object {
        @JvmStatic @MethodMarker
        fun injectImageManager(instance: ActionLinkOfferView, imageManager: ImageManager) { instance.imageManager = imageManager }

        @JvmStatic @MethodMarker
        fun injectStringLoader(instance: ActionLinkOfferView, stringLoader: LocalizedStrings) { instance.stringLoader = stringLoader }
    }
}
