package launcher.shortcuts

/** Publishes/refreshes the internal navigation shortcuts. */
interface ShortcutsRefresher {
    /**
     * Rebuilds the dynamic shortcuts; the launcher implementation clears existing ones before
     * publishing.
     */
    fun refresh()
}
