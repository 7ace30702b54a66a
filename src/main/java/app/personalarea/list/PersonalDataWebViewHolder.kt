/*
 * Binds a PersonalDataWebItem on top of the base holder. Taps on rows whose arrow flag is set go
 * to the shared processWeb callback, which receives nothing about the item.
 */
package app.personalarea.list

import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataWebViewHolder(
    binding: ItemPersonalAreaDataInfoBinding,
    private val processWeb: () -> Unit
) : PersonalDataBaseViewHolder<PersonalDataWebItem>(binding) {

    override fun getDescription(item: PersonalDataWebItem): CharSequence = item.description

    override fun bind(item: PersonalDataWebItem) {
        // Base binding runs first; the item's ArrowRow values are then stored as view tags.
        super.bind(item)
        val tags = item.tags
        binding.run {
            value.tag = tags.title
            this.title.tag = tags.description
            icon.tag = tags.arrowIcon
        }
    }

    override fun isClickable(item: PersonalDataWebItem): Boolean = item.arrow

    override fun onItemClick(item: PersonalDataWebItem) {
        processWeb()
    }
}
