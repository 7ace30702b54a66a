/*
 * Fills the empty-list row with a pair of localized texts chosen by the standing order type of the
 * bound model.
 */
package app.standingorders

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyEmptyListBinding
import standingorders.StandingOrdersEmptyModel

class StandingOrdersEmptyViewHolder(
    private val binding: ViewSendMoneyEmptyListBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(standingOrdersEmptyModel: StandingOrdersEmptyModel) {
        val titleStringRes: Int
        val descriptionStringRes: Int
        // Both values are assigned only inside this when, so it must cover every StandingOrderType
        // for them to be definitely set; a new type needs its own branch here.
        when (standingOrdersEmptyModel.standingOrderType) {
            StandingOrderType.PERIODIC -> {
                titleStringRes = ResourceIds2.sendMoney_emptyPeriodic_title
                descriptionStringRes = ResourceIds2.sendMoney_emptyPeriodic_text
            }

            StandingOrderType.SCHEDULED -> {
                titleStringRes = ResourceIds2.sendMoney_emptyScheduled_title
                descriptionStringRes = ResourceIds2.sendMoney_emptyScheduled_text
            }
        }
        // The texts are looked up again on every bind, so a recycled holder switches between
        // periodic and scheduled content.
        binding.subtitleText.text = stringLoader.getString(titleStringRes)
        binding.titleText.text = stringLoader.getString(descriptionStringRes)
    }
}
