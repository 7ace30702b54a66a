package app.recents

/**
 * Modes of hiding the app's thumbnail in the recent-apps screen (ThumbnailHidingConfig.hidingMode).
 * DEFAULT_MODE is the one a config has when it does not enable hiding.
 */
object StringLoader {
    const val DEFAULT_MODE = 0
}
