/*
 * Base view holder, rooted at the binding's root view, that binds filter items container entries.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.FilterItemsContainer

abstract class ItemViewHolderThree<in T : FilterItemsContainer>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderThree<T>
