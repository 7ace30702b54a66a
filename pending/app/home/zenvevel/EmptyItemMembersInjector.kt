/*
 * Member-injection entry point for EmptyItem, with a JVM-static injectImageManager hook in its
 * companion that takes the item and an ImageManager.
 */
package app.home.zenvevel

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

class EmptyItemMembersInjector : Marker2<EmptyItem> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: EmptyItem, imageManager: ImageManager) {
            throw NullPointerException()
        }
    }
}
