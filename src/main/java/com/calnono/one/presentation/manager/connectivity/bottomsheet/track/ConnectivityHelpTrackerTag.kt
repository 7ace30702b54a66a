/*
 * Holds the event_label strings the tracker sends, plus the app_interface value it adds to every
 * event.
 */
package com.calnono.one.presentation.manager.connectivity.bottomsheet.track

object ConnectivityHelpTrackerTag {
    object ConnectivityHelp {
        enum class OperativeType(var type: String) {
            UNSTABLE_CONNECTION_HELP("click unstableConn help"),
            UNSTABLE_CONNECTION_SUPPORT_TEAM("click unstableConn supportTeam"),
            ;

            enum class HardcodedCommonParams(val key: String, val value: String) {
                APP_INTERFACE("app_interface", "personal")
            }
        }
    }
}
