package app.recents

/**
 * Implemented by activities that can switch their recent-apps mode.
 */
interface RecentAppsModeListener {
        fun setRecentAppsMode(inRecentAppsMode: Boolean)
}
