/*
 * Info item with a title and two optional subtitles, a free text one and a
 * DetailInfoItemFixedSubtitle one, both null by default.
 */
package transfer.detail.items

import app.summary3.SummaryDetailItem
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemFixedSubtitle
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemTitle

data class TransferDetailInfoItem(
    val title: DetailInfoItemTitle,
    val subtitle: CharSequence? = null,
    val fixedSubtitle: DetailInfoItemFixedSubtitle? = null,
) : SummaryDetailItem
