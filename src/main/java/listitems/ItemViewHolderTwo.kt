/*
 * Base view holder rooted at the binding's root view that binds footer items.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.FooterItem

abstract class ItemViewHolderTwo<in T : FooterItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderTwo<T>
