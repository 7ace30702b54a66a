/*
 * Binds one BlikCheck into a list row and forwards taps on that row to the supplied callback.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import androidx.recyclerview.widget.RecyclerView
import app.blik3.BlikCheck
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.pl.blik.databinding.ItemListCheckBinding

class CheckItemViewHolder(
    private val binding: ItemListCheckBinding,
    private val onCheckClickListener: (BlikCheck) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BlikCheck) {
        with(binding) {
            checkDescription.text = item.title
            checkTitle.text = item.amount
            // Setting the listener on every bind replaces the previous one, so a recycled row
            // reports the item it currently shows.
            root.setDefaultThrottledClickListener { onCheckClickListener(item) }
        }
    }
}
