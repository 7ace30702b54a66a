/*
 * Loads one event instance's details together with offer items and binds them to the ticket
 * screen. bindLoader builds nested MultiViewActionCreators that split an EventInfo into its
 * description, image, instance and status views. It then registers a loader action that runs with
 * the query from createSelectionData. The OFFER part of the response goes to the shared category
 * items, and the EVENT_DETAILS part goes both into a registered value holder and onto the views.
 * The refresh click later reads that value holder, and every image load triggers the autoscroller.
 * presenter is set in injectModule and has to exist before bindLoader reads it.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import android.view.View
import bundles.EventArguments
import com.dorrebex.android.base.interfaces.*
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import converters.Converters
import dialogs4.DialogButtonActions
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.common.Formatters
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.event.EventImage
import eu.pelravex.vas.event.EventInfo
import eu.pelravex.vas.event.EventInstance
import eu.pelravex.vas.event.StatusMessage
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.impl.ValueHolderFactory
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.offer.OfferCodeSearchParams
import eu.pelravex.vas.entity.NamedValueMapper
import eu.pelravex.vas.entity.PageQuery
import eu.pelravex.vas.entity.QueryBase
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.category2.AutoScroller
import eu.pelravex.vas.category2.CategoryItemsSource
import eu.pelravex.vas.ui.image.DynamicImageView
import eu.pelravex.vas.staticcache.ScreenUtils
import fragments.FragmentBuilder
import app.image.ImageFillers
import image.OnImageLoadedListener
import search3.SearchTextExtra
import styles.StyleCreators
import app.view2.ActionFactory
import app.view2.ViewActions

class EventTicketsFragment2 : ConditionalTaskFragment() {
    lateinit var presenter: EventTicketsScreen

    override fun injectModule(fragmentModule: ScreenContext) {
        super.injectModule(fragmentModule)
        presenter = EventsComponent.createPresenter(fragmentModule)
    }

    override fun getLayoutId2(): Int = R.layout.widget

    override fun bindLoader(initializer: ScreenInitializer, saveInstanceState: Bundle?) {
        val selectedEventId = EventArguments.readEventId(arguments)
        val eventInfoValueHolder = ValueHolderFactory.create(this)
        // Registering the holder under this key exposes the last loaded EventInfo;
        // createBookingAction fills it and the refresh click at the end of bindLoader reads it.
        registerValue("EventObjects.EVENT_DETAILS", eventInfoValueHolder)
        val scheduleCreator = presenter.createContentCreator()
        val placeCreator = EventTicketsScreen.createPlaceCreator()

        // The same view id gets the formatted status text here and, further down, the click that
        // opens the seat selector.
        val statusBuilder = MultiViewActionCreator.Builder<StatusMessage>()
                .add(ActionFactory.textFor(R.id.ajax_MobileFilterBreadcrumbs, Formatters.defaultFormatter()))
        // true when the status is available or carries no message
        val statusCreator = statusBuilder.add(ActionFactory.conditionalFor(R.id.ajax_MobileFilterBreadcrumbs_noNoJS,
                ActionFactory.combine(
                        ActionFactory.predicate { status: StatusMessage -> status.isAvailable || status.message.isNullOrEmpty() },
                        ActionFactory.perform(createStatusDialogAction())))).build()

        // Each add with a lambda maps the EventInstance to one field first; the type creator gets
        // the whole instance.
        val instanceCreator = MultiViewActionCreator.Builder<EventInstance>()
                .add(placeCreator) { instance: EventInstance -> instance.place }
                .add(presenter.createTypeCreator())
                .add(ActionFactory.valueFor(R.id.event_price, Converters.priceConverter())) { instance: EventInstance -> instance.price }
                .add(scheduleCreator) { instance: EventInstance -> instance.date }
                .add(statusCreator) { instance: EventInstance -> instance.status }
                .build()

        // The image view is only enabled when hasImageSource accepts the EventImage, while title
        // and details are always bound.
        val imageCreator = MultiViewActionCreator.Builder<EventImage>()
                .add(presenter.createTitleCreator())
                .add(ActionFactory.enabledWhen(Converters.hasImageSource(), createImageCreator()))
                .add(presenter.createDetailsCreator())
                .build()

        val eventCreator = MultiViewActionCreator.Builder<EventInfo>()
                .add(StyleCreators.fromContext(context))
                .add(ActionFactory.textFor(R.id.event_description, Converters.descriptionConverter())) { info: EventInfo -> info.description }
                .add(imageCreator) { info: EventInfo -> info.image }
                .add(instanceCreator) { info: EventInfo -> info.instance }
                .build()

        // both sends each loaded EventInfo to the value holder and to the view tree, so the holder
        // and the screen show the same data.
        initializer.addAction(createBookingAction(ViewActions.both(ViewActions.toSink(eventInfoValueHolder), viewAction(eventCreator))))
        // The other-events screen gets whatever the holder contains when clicked; with nothing
        // loaded yet the search text is built from null.
        initializer.addOnClick(R.id.ajax_RefreshWait, createAnotherEventsAction().provide(eventInfoValueHolder))
        setupImageLoading(initializer)

        // The seats selector receives the event id read from the arguments at bind time, not the
        // loaded EventInfo.
        val showSeatsAction = screenBuilder(EventTicketsNavigator.EventsScreen.TICKET_SEATS_SELECTOR).buildWithArgs { eventId: Long -> EventArguments.createWriter(eventId) }
        initializer.addOnClick(R.id.ajax_MobileFilterBreadcrumbs, ActionCallbacks.fromValue(showSeatsAction, selectedEventId))
    }

    // image loading & autoscrolling
    private fun setupImageLoading(initializer: ScreenInitializer) {
        // The AutoScroller is used as the VoidAction that every image-loaded callback runs.
        val ticketSeatsSource = AutoScroller(resolveId(R.id.ajax_wait), stateHolder)
        initializer.addSetup(resolveId(R.id.ajax_ExecJS), createImageLoadedSetup(ticketSeatsSource))
    }

    private fun createImageCreator(): ViewActionCreator<EventImage, View> {
        // The dynamic image is sized to the full screen width in pixels.
        return ImageFillers.createDynamicAction(R.id.ajax_ExecJS, ScreenUtils.getScreenWidthPixels(resources), imageLoader)
    }

    private fun createBookingAction(eventFiller: ValueAction<EventInfo>): VoidAction {
        // The loader response is split by screen type: the OFFER value is mapped with itemsMapper
        // into the CategoryItemsSource setter, and the EVENT_DETAILS value goes to eventFiller.
        val eventInfoToPageQuery = ActionCallbacks.combine(
                ActionCallbacks.mapped(ActionCallbacks.fromSetter(getService(CategoryItemsSource::class.java).categoryItems),
                        Functions.wrap(NamedValueMapper(ScreenType2.OFFER)).mapBy(Mappers.itemsMapper())),
                ActionCallbacks.mapped(eventFiller, NamedValueMapper(ScreenType2.EVENT_DETAILS)))
        // The progress display is shown while the loader executes with the query from
        // createSelectionData.
        return ActionCallbacks.fromValue(newLoaderBuilder(false)
                .withSource(eventInfoToPageQuery)
                .build()
                .withProgress(progressDisplay)
                .execute(), createSelectionData())
    }

    private fun createAnotherEventsAction(): ValueAction<EventInfo> {
        return screenBuilder(EventTicketsNavigator.EventsScreen.ANOTHER_EVENTS).buildWithArgs { info: EventInfo? -> SearchTextExtra(info?.name) }
    }

    private fun createStatusDialogAction(): ValueAction<in StatusMessage> {
        // The dialog title and message are both derived from the StatusMessage through the two
        // mappers, with only a primary button.
        return DialogButtonActions.withPrimaryButton(alertBuilder
                .withTitle(Mappers.nameMapper())
                .withMessage(Mappers.displayNameMapper()))
    }

    private fun createImageLoadedSetup(onImageLoadedAction: VoidAction): ValueAction<DynamicImageView> {
        // One listener is shared and both callback arguments are ignored; every load simply runs
        // the given action.
        val listener = OnImageLoadedListener { _, _ -> onImageLoadedAction.execute() }
        return ValueAction { view -> view.setOnImageLoadedListener(listener) }
    }

    private fun createSelectionData(): QueryRequest {
        // The two PageQuery types, OFFER and EVENT_DETAILS, match the two NamedValueMapper types
        // in createBookingAction, which is how the response gets split.
        val topLevel = PageQuery(ScreenType2.OFFER)
        val detailsQuery: QueryBase = PageQuery(ScreenType2.EVENT_DETAILS)
        OfferCodeSearchParams("type", null, 0).accept(topLevel)
        // The details query carries the same argument value that create wrote via
        // EventArguments.createWriter.
        detailsQuery.putValue("EventInstanceID", EventArguments.readArgumentValue(arguments))
        return QueryRequest(topLevel, detailsQuery)
    }

    companion object {
        @JvmStatic
        fun create(eventInstanceId: Long): EventTicketsFragment2 {
            return FragmentBuilder.forFragment(EventTicketsFragment2()).withArguments(EventArguments.createWriter(eventInstanceId)).build() as EventTicketsFragment2
        }
    }
}
