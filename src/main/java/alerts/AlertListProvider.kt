/*
 * Declares a source of AlertHomeProductModel lists. Anvil's ContributesBinding registers the
 * nested implementation as the AlertListProvider binding in AppScope.
 */
package alerts

import alerts.model.AlertHomeProductModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface AlertListProvider {

    fun getAlerts(): List<AlertHomeProductModel>

    @ContributesBinding(AppScope::class)
    @AppScope
    class AlertListProviderImpl : AlertListProvider {

        override fun getAlerts(): List<AlertHomeProductModel> = TODO("Not yet implemented")
    }
}
