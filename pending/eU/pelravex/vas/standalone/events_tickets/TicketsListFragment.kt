/*
 * Lists locally stored items of the "EVENTS" category, using one row layout keyed by
 * ItemFunctions.key(). Each row is filled by a MultiViewActionCreator that applies most of its
 * binders only when the matching item condition holds. Clicking a row opens ACTIVE_TICKET_DETAILS
 * with arguments from LocalItemDetailsArgsFactory. presenter is assigned in initModule, and
 * adapterViewsProvider reads it. Reading adapterViewsProvider before initModule therefore throws
 * UninitializedPropertyAccessException.
 */
package eu.pelravex.vas.standalone.events_tickets

import app.collections3.CollectionFunctions
import app.text10.TextBinders
import app.view2.ActionFactory
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.standalone.events_tickets.EventFieldMappers
import eu.pelravex.vas.functional.items.ItemFunctions
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory
import eu.pelravex.vas.localitems.LocalItemsListFragment
import eu.pelravex.vas.localitems.LocalItemsLoaders
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.query.ServiceRequest
import eu.pelravex.vas.standalone.R

class TicketsListFragment: LocalItemsListFragment() {

	lateinit var presenter: EventTicketsScreen

	override val adapterViewsProvider: AdapterViewsProvider<LocalItem>
		get() {

			val detailsActionCreator: ViewActionCreator = ActionFactory.onClick(navigation(EventsNavigation.Target.ACTIVE_TICKET_DETAILS).withItemArgs(LocalItemDetailsArgsFactory))

			// Binders paired with a condition are tied to it. The details click and the header
			// creator are added without any condition.
			val builder = MultiViewActionCreator.Builder<LocalItem>()
			builder.add(TextBinders.bindText(R.id.type, Mappers.name()), TicketItemConditions.showsType())
			builder.add(presenter.createContentCreator(), TicketItemConditions.showsContent())
			// Shows a plural "tickets" text chosen by the size of the item's ticket collection,
			// only for items where hasTickets holds.
			builder.add(TextBinders.bindText(R.id.tickets, pluralText(R.plurals.tickets, CollectionFunctions.collectionSize())), EventFieldMappers.hasTickets())
			builder.add(presenter.createCategoryCreator(), TicketItemConditions.showsCategory())
			builder.add(detailsActionCreator)
			builder.add(presenter.createHeaderCreator())

			return SingleAdapterViewsProvider(R.layout.tickets_localitem, builder.build(), keyFunction = ItemFunctions.key())
		}

	override val emptyLayoutId: Int
		get() = 0

	override val storageSource: ServiceRequest<MutableList<LocalItem>, LocalItemsStorage>
		get() = LocalItemsLoaders.forCategory("EVENTS")

	override fun initModule(fragmentModule: ScreenContext) {
		super.initModule(fragmentModule)
		presenter = EventsComponent.create(fragmentModule)
	}
}
