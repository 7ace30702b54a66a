/*
 * Builds the string maps and labels used as analytics parameters, with some entries fixed to
 * constant values.
 */
package app.tracking.label

object AnalyticsParams {

    /**
     * The map keeps this entry order, and only the label and gp type vary; for example
     * eventParams("a", "b") yields event_label=a, gp_type=b, app_interface=personal.
     */
    fun eventParams(eventLabelValue: String, gpType: String) = mapOf(
        "event_label" to eventLabelValue,
        "gp_type" to gpType,
        "app_interface" to "personal",
    )

    fun pageParams() = mapOf(
        "page_type" to "distributor",
        "page_category" to "servicing"
    )

    object SidebarParams {
        // For example, sidebarCommand("help") returns "click sidebar help".
        fun sidebarCommand(menuOption: String) = "click sidebar $menuOption"
    }
}
