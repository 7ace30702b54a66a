/*
 * Info-row holder for PersonalDataActionItem: the base bind fills views and click state, this
 * class adds view tags, and a click hands the item's navigation to the callback.
 */
package app.personalarea.list

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataInfoViewHolder(
    binding: ItemPersonalAreaDataInfoBinding,
    private val processAction: (InternalNavigation) -> Unit
) : PersonalDataBaseViewHolder<PersonalDataActionItem>(binding) {

    override fun getDescription(item: PersonalDataActionItem) = item.description

    /**
     * arrow drives both tap handling and icon visibility, so arrow = false leaves a plain,
     * icon-less row.
     */
    override fun isClickable(item: PersonalDataActionItem) = item.arrow

    override fun bind(item: PersonalDataActionItem) {
        super.bind(item)
        binding.value.tag = item.tags.title
        binding.title.tag = item.tags.description
        binding.icon.tag = item.tags.arrowIcon
    }

    override fun onItemClick(item: PersonalDataActionItem) {
        processAction.invoke(item.navigation)
    }
}
