/*
 * Binds an editable row: shows title and description, attaches view tags and accessibility text,
 * and reports taps on the edit icon to the callback.
 */
package app.personalarea.list

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataForEditBinding

open class PersonalDataEditViewHolder(
    private val binding: ItemPersonalAreaDataForEditBinding,
    private val onEditAction: (String) -> Unit,
    private val stringLoader: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PersonalDataForEditItem) {
        binding.value.text = item.title
        binding.title.text = item.description
        binding.icon.isClickable = true
        binding.icon.setDefaultThrottledClickListener {
            // The callback gets the description as a String, not the title.
            onEditAction(item.description.toString())
        }
        binding.value.tag = item.tags.title
        binding.title.tag = item.tags.description
        binding.icon.tag = item.tags.editIcon
        // Title and description are concatenated with no separator for screen readers, while the
        // icon gets its own localized label.
        binding.contentLayout.contentDescription = "${item.title}${item.description}"
        binding.icon.contentDescription = stringLoader.getString(ResourceIds2.editActionDescription)
    }
}
