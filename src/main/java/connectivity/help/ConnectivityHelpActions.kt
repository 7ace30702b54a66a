/*
 * Carries the support button's click callback. null, the default, means no action.
 */
package connectivity.help

class ConnectivityHelpActions(
    val pelmeTorOnClick: (() -> Unit)? = null,
)
