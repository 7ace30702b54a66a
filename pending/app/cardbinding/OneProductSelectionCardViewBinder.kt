/*
 * Gives an existing OneProductSelectionCardView its ImageManager; the only method writes that one
 * property, and the binder keeps no state of its own.
 */
package app.cardbinding

import annotations.MethodMarker
import com.calnono.one.components.view.cardview.OneProductSelectionCardView
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class OneProductSelectionCardViewBinder : Marker2<OneProductSelectionCardView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun bindImageManager(
            instance: OneProductSelectionCardView,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }
    }
}
