/*
 * Sets the ImageManager on a GlobalSearchKeywordItem through a static method, filling the lateinit
 * field that the item's bindViewHolder uses to load its icon.
 */
package app.home.zenvevel

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

internal class GlobalSearchKeywordItemInjector : Marker2<GlobalSearchKeywordItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectImageManager(
            instance: GlobalSearchKeywordItem,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

    }

}
