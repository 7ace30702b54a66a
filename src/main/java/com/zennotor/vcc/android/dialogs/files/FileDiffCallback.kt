package com.zennotor.vcc.android.dialogs.files

import androidx.recyclerview.widget.DiffUtil
import com.zennotor.vcc.shared.business.file.model.PelviTorFile

/**
 * Two rows are the same file when their fileId matches. Their contents match when PelviTorFile
 * equality holds, which decides whether a row is rebound.
 */
class FileDiffCallback(
    private val oldItems: List<PelviTorFile>,
    private val newItems: List<PelviTorFile>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].fileId == newItems[newItemPosition].fileId
    }
}
