/*
 * Thumbnail-hiding settings: hiding is off by default, and the mode is StringLoader.DEFAULT_MODE.
 * DefaultThumbnailHidingConfig keeps both defaults and is bound for AppScope.
 */
package app.recents

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface ThumbnailHidingConfig {
    val isThumbnailHidden: Boolean
        get() = false

    val hidingMode: Int
        get() = StringLoader.DEFAULT_MODE

    @ContributesBinding(AppScope::class)
    class DefaultThumbnailHidingConfig : ThumbnailHidingConfig
}
