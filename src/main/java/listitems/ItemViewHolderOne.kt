/*
 * Base view holder rooted at the binding's root view that binds header items.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.HeaderItem

abstract class ItemViewHolderOne<in T : HeaderItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderOne<T>
