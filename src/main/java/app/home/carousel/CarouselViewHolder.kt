/*
 * View holder for a titled horizontal carousel. setupList creates a fresh ItemAdapter and attaches
 * it, with a horizontal LinearLayoutManager, to the nested RecyclerView. After that, addItems
 * appends to the adapter. The title and subtitle are written to their own text views.
 */
package app.home.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.ViewFinder.find as findViewOnHolder

class CarouselViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    /**
     * Calling addItems before setupList throws UninitializedPropertyAccessException. Calling
     * setupList again swaps in a new empty adapter, which drops the items added earlier.
     */
    private lateinit var adapter: ItemAdapter

    override fun setClickListener(onClickListener: View.OnClickListener) {
        super.setClickListener(onClickListener)
        (findViewOnHolder(this, ResourceIds.titleAction) as TextView).setOnClickListener(this)
    }

    fun addItems(items: List<ListItem<*>>) {
        adapter.addAll(items)
    }

    fun setupList() {
        adapter = ItemAdapter()
        (findViewOnHolder(this, ResourceIds.recyclerId) as RecyclerView).apply {
            setAdapter(this@CarouselViewHolder.adapter)
            layoutManager = LinearLayoutManager(context,
                    RecyclerView.HORIZONTAL, false)

        }
    }

    fun setTitle(title: CharSequence) {
        (findViewOnHolder(this, ResourceIds.titleIdRes) as TextView).text = title
    }

    fun setSubtitle(title: String) {
        (findViewOnHolder(this, ResourceIds.subtitleIdRes) as TextView).text = title
    }
}
