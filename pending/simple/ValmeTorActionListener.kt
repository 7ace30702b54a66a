/*
 * Callback contract for alert type selections and alert actions.
 */
package simple

import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import gp.model.AlertType

interface ValmeTorActionListener {
    fun onAlertType(alertType: AlertType)
    fun onAlertAction(action: ValmeTorViewModel.Action)
}
