/*
 * Shows the list of tip sections in the tipsSectionsList RecyclerView through an ItemAdapter
 * created in onViewReady; TipsHomePresenter fills it through setItems.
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
import app.resources5.LocalizedStrings
import views.binding.findViewOnBinding

class TipsSectionsView(presenter: Presenter) : ViewAttachedPresenter<TipsSectionsView.Presenter>(presenter) {

    interface Presenter

    private lateinit var adapter: ItemAdapter
    lateinit var listener: LocalizedStrings

    override fun getLayoutId(): Int = LayoutIds.tipsHome

    override fun onViewReady(mainView: View) {
        super.onViewReady(mainView)
        adapter = ItemAdapter()
        findViewOnBinding<RecyclerView>(ResourceIds.tipsSectionsList).apply {
            adapter = this@TipsSectionsView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Replaces the whole list: old items are cleared before the new ones are added, so an empty
     * list leaves the view blank. It uses the lateinit adapter, so it must not run before
     * onViewReady.
     */
    fun setItems(items: List<ListItem<*>>) {
        adapter.run {
            clearItems()
            addAll(items)
        }
    }
}
