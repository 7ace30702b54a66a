/*
 * Summary detail item pairing a DetailInfoItemTitle with a date held as plain text.
 */
package transfer.detail.items

import app.summary3.SummaryDetailItem
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemTitle

data class TransferDetailDateItem(
    val title: DetailInfoItemTitle,
    val date: String
) : SummaryDetailItem
