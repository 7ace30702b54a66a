/*
 * Shows PersonalDataItem rows through the delegates passed in, diffing updates first by row kind,
 * then by equality.
 */
package app.personalarea.list

import app.adapter.delegates.AdapterDelegate
import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil

class PersonalAreaAdapter(vararg itemDelegate: AdapterDelegate<List<PersonalDataItem>>) :
    BaseListAdapter<PersonalDataItem>(diffCallback) {
    init {
        itemDelegate.forEach(analytics::addDelegate)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PersonalDataItem>() {
            // Two PersonalDataActionItem rows always match here, whatever their data; equals then
            // decides if a rebind is needed.
            override fun areItemsTheSame(oldItem: PersonalDataItem, newItem: PersonalDataItem) =
                oldItem.javaClass.simpleName == newItem.javaClass.simpleName

            override fun areContentsTheSame(oldItem: PersonalDataItem, newItem: PersonalDataItem) =
                oldItem == newItem
        }
    }
}
