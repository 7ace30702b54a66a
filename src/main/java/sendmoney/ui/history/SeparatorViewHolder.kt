/*
 * Holds the inflated separator view. It keeps no binding reference because its delegate never
 * binds any data.
 */
package sendmoney.ui.history

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalSeparatorBinding

class SeparatorViewHolder(binding: ViewSendMoneyHistoricalSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root)
