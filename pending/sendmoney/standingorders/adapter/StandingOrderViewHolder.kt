/*
 * Binds one standing-orders page by handing the item's own adapter to the page's inner list, so
 * that list shows whatever that adapter holds.
 */
package sendmoney.standingorders.adapter

import androidx.recyclerview.widget.RecyclerView
import app.messages.StandingOrdersItem
import com.calnono.one.sendmoney.ui.databinding.ViewSendmoneyStandingordersPageBinding

class StandingOrderViewHolder(private val binding: ViewSendmoneyStandingordersPageBinding) : RecyclerView.ViewHolder(binding.root){

    fun bindItem(item: StandingOrdersItem) {
        binding.standingOrdersList.setAdapter(item.adapter)
    }
}
