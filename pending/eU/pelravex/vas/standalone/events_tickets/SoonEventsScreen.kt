/*
 * Lists upcoming events as start-date sections built by createEventsProvider. The registry owns
 * both the adapter and its empty-state callback.
 */
package eu.pelravex.vas.standalone.events_tickets

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.action2.ExecutorOps
import ui.adapter.PartRegistries
import res.LayoutIds
import app.res.StringIds
import app.text10.TextBinders

class SoonEventsScreen : BaseSelectableFragment() {
    override fun createItemsAction(): ValueAction<Category> {
        // The empty view shows the StringIds.emptyEvents text in android.R.id.empty.
        val adapter = PartRegistries.createRegistry()
            .addItems(getViews().createEventsProvider(), itemsAreAlwaysDifferent)
            .addEmptyView(
                LayoutIds.emptyView,
                TextBinders.viewFor(
                    android.R.id.empty,
                    constantText(StringIds.emptyEvents)
                )
            )

        setAdapter(adapter.adapter)

        val emptyStateCallback = adapter.emptyStateCallback

        // Incoming categories are mapped to item lists before they reach the empty-state callback,
        // which drives both the rows and the empty view.
        return ExecutorOps.mapped(emptyStateCallback, Mappers.itemsMapper())
    }

    override fun getScreenName(): String? = null

    override fun getListKey(): String = "soon"
}
