/*
 * Provides one fixed ProductAlertItem with amount-type values, built once in the companion.
 * DalteDorProductSample reuses the same instance as its single alert.
 */
package alerts.samples

import sampling.Sample
import com.calnono.one.daltedor.domain.model.AlertHomeProductValueType
import com.calnono.one.daltedor.ui.model.ProductAlertItem

class AlertConfigurationSample: Sample<ProductAlertItem> {

    companion object {

        private val sample = ProductAlertItem(
            "alias",
            "value",
            AlertHomeProductValueType.AMOUNT,
            "alertConfigurationId"
        )

        fun getSample(): ProductAlertItem {
            return sample
        }
    }
}
