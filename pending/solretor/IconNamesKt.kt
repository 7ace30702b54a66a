/*
 * Maps a non-blank icon name to an absolute PNG URL through the image manager; otherwise returns
 * null.
 */
package solretor

import app.common.view.IconUrls
import com.calnono.one.presentation.manager.image.ImageManager

fun ImageManager.loadIcon(iconName: String): String? {
    if (iconName.isNotBlank()) {
        return toAbsoluteUrl(IconUrls.iconUrl("$iconName.png"))
    }
    return null
}
