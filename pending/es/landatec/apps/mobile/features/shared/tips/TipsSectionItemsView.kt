/*
 * Shows the tips of one section as a vertical list in the tipsList RecyclerView, backed by an
 * ItemAdapter that is created in onViewReady. addItem, addItems and clearItems all go through that
 * adapter, so calling any of them before onViewReady throws UninitializedPropertyAccessException.
 */
package es.landatec.apps.mobile.features.shared.tips

import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import presenter.ViewAttachedPresenter
import app.resids.LayoutIds
import app.resids.ResourceIds
import views.binding.findViewOnBinding

class TipsSectionItemsView(presenter: Presenter) : ViewAttachedPresenter<TipsSectionItemsView.Presenter>(presenter) {

    interface Presenter

    private lateinit var adapter: ItemAdapter

    override fun getLayoutId(): Int = LayoutIds.tipsSection

    override fun onViewReady(mainView: View) {
        super.onViewReady(mainView)
        adapter = ItemAdapter()
        findViewOnBinding<RecyclerView>(ResourceIds.tipsList).apply {
            // The qualified this is needed here, because inside apply the bare name adapter would
            // refer to the RecyclerView's own adapter property.
            adapter = this@TipsSectionItemsView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    fun addItem(item: ListItem<*>) {
        adapter.addItem(item)
    }

    fun addItems(items: List<ListItem<*>>) {
        adapter.addAll(items)
    }

    fun clearItems() {
        adapter.clearItems()
    }
}
