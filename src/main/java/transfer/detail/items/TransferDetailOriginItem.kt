/*
 * Origin item giving the account title and alias together with an amount that may be null.
 */
package transfer.detail.items

import app.summary3.SummaryDetailItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemTitle

data class TransferDetailOriginItem(
    val title: DetailInfoItemTitle,
    val alias: CharSequence,
    val amount: AmountModel?
) : SummaryDetailItem
