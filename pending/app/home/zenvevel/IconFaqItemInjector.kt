/*
 * Assigns the ImageManager to an IconFaqItem's lateinit field, which its bindViewHolder needs
 * before loading a non-empty icon.
 */
package app.home.zenvevel

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

internal class IconFaqItemInjector : Marker2<IconFaqItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: IconFaqItem, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

    }

}
