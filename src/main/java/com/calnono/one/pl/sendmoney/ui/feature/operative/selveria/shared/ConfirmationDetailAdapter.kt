/*
 * Adapter delegate for the confirmation summary list. It claims the positions that hold a
 * SpannedDetailItem, inflates the shared detail row and hands the item to
 * ConfirmationDetailViewHolder, and it leaves every other SummaryDetailItem kind in the list to
 * other delegates.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemBinding
import app.summary3.SummaryDetailItem

class ConfirmationDetailAdapter : AdapterDelegate<List<SummaryDetailItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewConfirmationDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ConfirmationDetailViewHolder(binding)
    }

    override fun isForViewType(detailItem: List<SummaryDetailItem>, position: Int): Boolean {
        return detailItem[position] is SpannedDetailItem
    }

    override fun onBindViewHolder(
        detailItems: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ConfirmationDetailViewHolder).bind(detailItems[position] as SpannedDetailItem)
    }

}
