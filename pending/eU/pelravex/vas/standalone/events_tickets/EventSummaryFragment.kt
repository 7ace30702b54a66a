/*
 * Shows a checkout summary for one event instance and lets it be submitted. The instance id that
 * create writes into the arguments is read back when the submit action runs. That id is passed to
 * a flow from the inherited flow builder, and the loaded EventInfo's title, place name and date
 * are filled into one view. presenter2 is set in injectModule and read while initViews builds the
 * actions, so injectModule has to run first.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import bundles.EventArguments
import com.dorrebex.android.base.interfaces.*
import com.dorrebex.android.toolkit.view.and
import com.dorrebex.android.toolkit.view._with
import eu.pelravex.vas.checkout.OrderCheckoutFragment
import eu.pelravex.vas.event.EventInfo
import eu.pelravex.vas.events.EventDetailsModel
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.fragment.ScreenInitializer

class EventSummaryFragment : OrderCheckoutFragment() {
    private lateinit var presenter2: EventTicketsScreen

    override fun getLayoutId(): Int = R.layout.preffered_tt

    override fun injectModule(fragmentModule: ScreenContext) {
        super.injectModule(fragmentModule)
        // presenter2 is lateinit, so reaching createActionCreator before this assignment throws
        // UninitializedPropertyAccessException.
        presenter2 = EventsComponent.createPresenter(fragmentModule)
    }

    override fun initViews(initializer: ScreenInitializer, savedInstanceState: Bundle?) {
        super.initViews(initializer, savedInstanceState)
        initializer.addAction(createSubmitAction())
    }

    private fun createSubmitAction(): VoidAction {
        // The flow pairs the EventDetailsModel factory with the view creator below and a request
        // from requestBuilder; a new flow is built each time initViews runs.
        val checkoutFlow = getFlowBuilder().withModel(EventDetailsModel.createFactory())
                .withCreator(createActionCreator())
                .withSource(requestBuilder.createRequest()).build()
        return checkoutFlow.execute().withValue(EventArguments.readArgumentValue(arguments))
    }

    private fun createActionCreator(): ValueAction<EventInfo> {
        // Place name and date both come from the nested instance, so one EventInfo feeds the
        // title, place and date together.
        val titleCreator = and(presenter2.createTitleCreator(), _with(EventTicketsScreen.createPlaceNameCreator()) { info: EventInfo -> info.instance.place })
        return viewActionFor(R.id.ajax_noJS, and(titleCreator, _with(presenter2.createContentCreator()) { info: EventInfo -> info.instance.date }))
    }

    companion object {
        @JvmStatic
        fun create(eventInstanceId: Long): EventSummaryFragment {
            return builderFor(EventSummaryFragment()).withArguments(EventArguments.createWriter(eventInstanceId)).build() as EventSummaryFragment
        }
    }
}
