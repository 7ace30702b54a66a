/*
 * One alert's display name, value and value type, linked to its configuration id.
 */
package alerts.model

import com.calnono.one.daltedor.domain.model.AlertHomeProductValueType

data class AlertHomeProductAlertsModel(
    val name: String,
    val value: String,
    val type: AlertHomeProductValueType?,
    val alertConfigurationId: String,
)
