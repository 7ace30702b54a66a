/*
 * Holds fixed analytics names for the all-shortcuts screen and its edit-favourites screen. Each
 * screen enum carries its screen path, and its nested Event enum lists the event names reported
 * from that screen.
 */
package com.calnono.one.allshortcuts.domain.tracker

object AllShortcutsTrackerTag {

    enum class AllShortcuts(val screenName: String, val contextName: String) {
        /**
         * Only this screen also defines a context name.
         */
        ALL_SHORTCUTS("/all_shortcut", "GLOBAL_POSITION_ALL_SHORTCUT");

        enum class Event(val eventName: String) {
            SELECT_CONTENT("select_content"),
            SEARCH("search"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut")
        }
    }

    enum class EditFavourites(val screenName: String) {
        EDIT_FAVOURITES("/all_shortcut/edit_favourites");

        enum class Event(val eventName: String) {
            SAVE_OPTIONS("save_options")
        }
    }
}
