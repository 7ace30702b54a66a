/*
 * Assigns the lateinit imageManager that ZenveVelTipItem.bindViewHolder reads, so it must be set
 * before the item is bound.
 */
package app.home.zenvevel

import annotations.MethodMarker
import com.calnono.one.presentation.manager.image.ImageManager
import injection2.Marker2

/**
 * Injection entry point that sets imageManager on a ZenveVelTipItem.
 */
class ZenveVelTipItemMembersInjector : Marker2<ZenveVelTipItem> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: ZenveVelTipItem, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }
    }
}
