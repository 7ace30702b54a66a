/*
 * Holds the string id sent when contextual help is clicked in the toolbar.
 */
package com.calnono.one.dalvonia.tracker

class OperativeTrackerTag {
    enum class ToolbarActions(val id: String) {
        CONTEXTUAL_HELP_CLICK("help")
    }
}
