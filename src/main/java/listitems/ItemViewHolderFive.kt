/*
 * Base view holder, rooted at the binding's root view, that binds separator items.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.SeparatorItem

abstract class ItemViewHolderFive<in T : SeparatorItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderFive<T>
