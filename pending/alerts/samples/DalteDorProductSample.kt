/*
 * Provides one fixed DalteDorProductItem for samples: an attached account with balance and
 * movement alerts on, a 99.99 euro limit and balance, and a single alert taken from
 * AlertConfigurationSample. The companion builds it once, so every getSample call returns that
 * same instance.
 */
package alerts.samples

import sampling.Sample
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

class DalteDorProductSample: Sample<DalteDorProductItem> {

    companion object {

        private val sample = DalteDorProductItem(
            alias = "Alias",
            productId = "0",
            productTypeDescription = "contract",
            productContractDescription = "contractShort",
            isAttached = true,
            isAlertsBalance = true,
            isAlertsMovements = true,
            alertLimitAmount = AmountModel(amount = BigDecimal.valueOf(99.99), currency = CurrencyModel.EURO),
            lastBalanceValue = AmountModel(amount = BigDecimal.valueOf(99.99), currency = CurrencyModel.EURO),
            productType = DalteDorProductItem.DalteDorProductType.ACCOUNT,
            alerts = listOf(AlertConfigurationSample.getSample()),
        )

        fun getSample(): DalteDorProductItem {
            return sample
        }
    }
}
