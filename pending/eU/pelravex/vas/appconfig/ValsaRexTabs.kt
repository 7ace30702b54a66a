/*
 * Builds the tab-bar tabs for a set of service categories and sends each tab's resolved target to
 * the right screen. A VasComponentFragment is found or added on the given FragmentManager, and its
 * session becomes the router. All wiring waits until that fragment's componentCreatedBus fires.
 * The init block sets the shared lateinit actions first, and each createTab call registers its own
 * wiring afterwards that reads them. Each Tab wraps a LazyAction that gets its real action only
 * inside that later callback.
 */
package eu.pelravex.vas.appconfig

import androidx.fragment.app.FragmentManager
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThen
import com.dorrebex.android.base.interfaces.executeWith
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.base.interfaces.orElseConsumer
import com.dorrebex.android.base.interfaces.withStateStore
import com.dorrebex.android.base.interfaces.wrap
import com.dorrebex.android.logic.event.NullableQueryContext
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.and
import com.dorrebex.android.toolkit.actions.LazyAction
import com.dorrebex.android.toolkit.events.registerListener
import com.dorrebex.android.toolkit.fragments.findFragmentOrAddNow
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver
import config.WindowOptions
import eu.pelravex.vas.intent.ActionBuilder
import eu.pelravex.vas.action2.CallWindowFactories
import eu.pelravex.vas.action2.DynamicActionIntentManipulator
import eu.pelravex.vas.actions.EmbeddedAppTarget
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.action2.WindowActionCreator
import eu.pelravex.vas.location2.AddressAcquireState
import eu.pelravex.vas.impl.ActivityScopedHelper
import eu.pelravex.vas.impl.VasComponentFragment
import eu.pelravex.vas.label.LabelMappers
import eu.pelravex.vas.valsarex.StateProviders
import eu.pelravex.vas.operations.OperationRunner
import eu.pelravex.vas.navigation.Screen.ActivityScreen
import eu.pelravex.vas.standalone.menu.StartActivity
import eu.pelravex.vas.suggested.SuggestedItem
import eu.pelravex.vas.suggested.SuggestedItems
import tabbar.Tab
import tabbar.Tab.TabCallback
import tabbar.TabProvider

/**
 * @see TabProvider
 */
class ValsaRexTabs(
    fragmentManager: FragmentManager,
) : TabProvider() {
    /**
     * Obtained with a tag built from SERVICES_PREFIX; the factory lambda makes a new
     * VasComponentFragment only when findFragmentOrAddNow needs one.
     */
    private val services: VasComponentFragment
    private val router: ActivityScopedHelper
    /**
     * These three are assigned only inside the component-created callback, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var secondaryAction: ValueAction<ParcelableTarget>
    private lateinit var listener: ValueAction<in AddressAcquireState>
    private lateinit var pendingAction: ValueAction<ParcelableTarget>
    /**
     * Shared Boolean bus, observed by the location-acquire action and passed to every tab's
     * ActionBuilder.
     */
    private val enabledBus = SimpleEventDispatcher<Boolean>()

    init {
        services = fragmentManager.findFragmentOrAddNow("$SERVICES_PREFIX.fragmentTag") { VasComponentFragment() }
        router = services.getSession()
        router.setReplayEnabled(true)
        whenComponentCreated {
            val addressListener = CallWindowFactories.addressCreator(
                services.getSession(),
                services.getSession(),
                SERVICES_PREFIX + "location_acquire",
            )
            listener = StartActivity.buildLocationAcquireAction(
                addressListener,
                services.getSession(),
                WindowActionCreator.enabledObserver(enabledBus),
            )

            // Opens START_WINDOW; when it finishes, the provider's callback is told it started,
            // and nothing is notified if that callback is null.
            secondaryAction = router.sourceProvider()
                .forScreen(ActivityScreen.START_WINDOW)
                .withIntentWriter { DynamicActionIntentManipulator(it) }
                .onFinished { callback?.onStarted() }
            // The target is kept under a prefixed key so it can be stored and restored through the
            // router.
            val secondaryActionHolder =
                ValueHolderStateSaver.createSavedHolder<ParcelableTarget>(router, SERVICES_PREFIX + "savedActionParam")
            val secondaryActionWrappedWithStateStore = secondaryActionHolder.wrap()
            val secondaryActionWithStateStore = secondaryAction.withStateStore(secondaryActionHolder)
            // Query keyed "loadEmbApp", whose result executors are the stored-state variant of
            // secondaryAction and its nullAction.
            val setOperationEnabled = router.getMessageQuery(
                SERVICES_PREFIX + "loadEmbApp",
                MappedResultCallback.fromExecutors(secondaryActionWithStateStore, secondaryAction.nullAction()),
            )
            // Stores the target and then sends its product id to setOperationEnabled; a null
            // target or param sends null.
            val mapToProductId = secondaryActionWrappedWithStateStore.andThen(
                object : ValueAction<EmbeddedAppTarget?> {
                    override fun execute(value: EmbeddedAppTarget?) {
                        setOperationEnabled.execute(value?.getParam()?.getProductId())
                    }
                },
            )
            val showGate = mapToProductId.orElseConsumer(secondaryAction)
            val fallbackAction = secondaryAction
            // Embedded app targets go through the app loading path, all others straight to the secondary action.
            pendingAction = object : ValueAction<ParcelableTarget> {
                // An EmbeddedAppTarget goes to showGate; anything else, including null, goes
                // directly to secondaryAction.
                override fun execute(value: ParcelableTarget?) {
                    (if (value is EmbeddedAppTarget) showGate else fallbackAction).execute(value)
                }
            }
        }
    }

    /**
     * Returns a Tab at once, while the tab's real action is attached only after the component is
     * created.
     */
    private fun createTab(
        tabCallback: TabCallback?,
        category: String,
    ): Tab {
        // Placeholder that lets the Tab exist before the action it runs has been built.
        val tabAction = LazyAction()
        whenComponentCreated {
            // A fresh state for each tab, shared by the state provider and createAction below.
            val addressState = AddressAcquireState(true, false)
            val onDisplayed: () -> Unit = { tabCallback?.isDisplayed() }
            val displayedAction = onDisplayed.and(pendingAction)
            // Written by the operation's result handler and read again in onSuccess, so success
            // maps the last item received.
            var categoryResult: SuggestedItem? = null
            val targetAction = displayedAction.orElseConsumer(secondaryAction)
            // Maps the loaded category to the target of this tab.
            val categoryAction = object : ValueAction<SuggestedItem?> {
                // A null item or null result sends null to targetAction. Otherwise the first value
                // matching this tab's category is sent.
                override fun execute(value: SuggestedItem?) {
                    val result = value?.result
                    targetAction.execute(
                        if (result != null) LabelMappers.firstValueMatching(category).invoke(result) else null,
                    )
                }
            }
            val suggestionsOperation = router.operationBuilder()
                .withQuery(SuggestedItems.newQuery())
                .onResult { item: SuggestedItem ->
                    categoryResult = item
                    // An item with no pending entries is mapped right away; any other item waits
                    // for onSuccess.
                    if (item.pendingItems().isEmpty()) {
                        categoryAction.executeWith(item)
                    }
                }
                .withEvent(OperationRunner::configureAllActionsBus)
                .withSuccessCallback { event -> event.isSuccessful() }
                .onSuccess { categoryAction.executeWith(categoryResult) }
                .onError { _, _, _ -> secondaryAction.execute(null) }
                .onFailure { secondaryAction.execute(null) }
                .build()
                .execute()
            // The key has no separator, so "EVENTS" gives
            // "eu.pelravex.vas.mcommerceapi.ValsaRexServicesEVENTS". The lambda runs the
            // suggestions operation with "SHORTCUTS".
            val actionCreator = ActionBuilder.createFor(
                router,
                SERVICES_PREFIX + category,
                listener,
                { suggestionsOperation.execute("SHORTCUTS") },
                enabledBus,
                WindowOptions.defaults(),
                StateProviders.of(addressState),
                NullableQueryContext.create(),
            )
            val operationEventEventSource = WindowActionCreator.createAction(actionCreator, addressState)
            tabAction.setRealAction(operationEventEventSource)
        }
        // Each click hands tabAction to the fragment, which runs it or queues it.
        return Tab { services.runOrQueueAction(tabAction) }
    }

    /**
     * Each call adds one more listener, and no code here removes it.
     */
    private fun whenComponentCreated(action: () -> Unit) {
        services.componentCreatedBus.registerListener { action() }
    }

    override fun createEventsTab(callback: TabCallback?): Tab = createTab(callback, "EVENTS")

    override fun createFlowersTab(callback: TabCallback?): Tab = createTab(callback, "FLOWERS")

    /**
     * The category string keeps its space, both in the label match and in the ActionBuilder key.
     */
    override fun createTransportAutopayTab(callback: TabCallback?): Tab = createTab(callback, "TRANSPORT AUTOPAY")

    override fun createParkingsTab(callback: TabCallback?): Tab = createTab(callback, "PARKINGS")

    override fun createTaxiTab(callback: TabCallback?): Tab = createTab(callback, "TAXI")

    override fun createTopupTab(callback: TabCallback?): Tab = createTab(callback, "TOPUP")

    override fun createTransportTicketsTab(callback: TabCallback?): Tab = createTab(callback, "TRANSPORT TICKETS")

    companion object {
        // Shared prefix for the fragment tag and every saved-state and query key.
        private const val SERVICES_PREFIX = "eu.pelravex.vas.mcommerceapi.ValsaRexServices"
    }
}
