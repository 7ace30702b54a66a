package zenvevel.tip.item

import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

/**
 * Injects dependencies in [ZenveVelTipItem]s.
 */
internal class ZenveVelTipInjector : Marker2<ZenveVelTipItem> {

    companion object {
        /**
         * Both setters take the abstract ZenveVelTipItem, so one injector serves the primary,
         * secondary and tertiary items.
         */
        @JvmStatic
        fun injectImageManager(
            instance: ZenveVelTipItem,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ZenveVelTipItem,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
