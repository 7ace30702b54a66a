/*
 * Fills a subject row with a fixed localized title and the item's subject text as given.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailSubjectItemBinding
import transfer.detail.items.SubjectItem

class SubjectViewHolder(
    private val binding: ViewTransferDetailSubjectItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: SubjectItem) {
        // The title comes from a fixed resource, so it is the same for every subject row; only the
        // subject text varies.
        binding.valueText.text = stringLoader.getString(ResourceIds2.subjectTitle)
        binding.titleText.text = item.subject
    }
}
