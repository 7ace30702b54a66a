/*
 * Shows a list of SimpleRecyclerItem rows and reports taps by their position. updateItems supplies
 * both the items and the click callback. Until it is called, the list is empty and no row gets a
 * listener.
 */
package app.simplelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.SimpleRecyclerItemBinding

class SimpleRecyclerAdapter : RecyclerView.Adapter<SimpleRecyclerViewHolder>() {

    private var items: List<SimpleRecyclerItem> = mutableListOf()
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SimpleRecyclerViewHolder, position: Int) {
        holder.bind(items[position])
        // The position passed here is the one at bind time. updateItems rebinds every row, so
        // positions follow each list replacement.
        holder.bindClickListener(onItemClickListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleRecyclerViewHolder(SimpleRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun updateItems(items: List<SimpleRecyclerItem>, onItemClickListener: (position: Int) -> Unit) {
        // Keeps the caller's list reference itself rather than copying its contents.
        this.items = items
        this.onItemClickListener = onItemClickListener
        notifyDataSetChanged()
    }
}
