/*
 * Holds the strings and the flag that ConnectivityLayout renders. The defaults give no tips and no
 * support button.
 */
package connectivity.help

class ConnectivityHelpContent(
    val title: String = "",
    val text: String = "",
    val subText: String = "",
    val contactSupportText: String = "",
    val tips: List<String> = emptyList(),
    val isOfflineContactSupportEnabled: Boolean = false,
)
