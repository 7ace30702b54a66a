/*
 * Routes targets from an operation query to typed event channels, one per payload type, and
 * gathers what those channels emit onto shared outputs. Each dispatch* method binds an ActionType
 * to one EventChannel through register. register builds an OperationEventController over the
 * constructor's input source and the given cycle source, keys its saved state by the kind's name,
 * and subscribes it to the channel's value dispatcher. handle looks the target's action type up in
 * channelsByKind and pushes a QueryEvent onto that channel. Events the controller sends to the
 * channel's operation dispatcher reach both the output listener, via the shared ListenerForwarder,
 * and the merged operationBus.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventDispatcher;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.EventSourceDelegate;
import com.dorrebex.android.logic.event.StoppableEventDispatcher;
import app.collect.Converter;
import app.actions.OperationEventDispatcher;
import app.comparators.Equalities;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.EventBusForwarder;
import eu.pelravex.operations.event.HandlerAdapter;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationEventController;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.article.ArticlesListScreen;
import eu.pelravex.vas.article.FaqListScreen;
import eu.pelravex.vas.reload.ButtonType2;
import eu.pelravex.vas.cache.CommandCacheRequest;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.contact.EmailData;
import eu.pelravex.vas.contact.PhoneNumberSource;
import eu.pelravex.vas.contact.SmsData;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.field.FillFormParams;
import eu.pelravex.vas.categories.CategoryFilterSettings;
import eu.pelravex.vas.categories.ShowFilterSettings;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.menu2.MenuRequest;
import eu.pelravex.vas.offer2.ShowOfferAction;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.product.ProductDetailsAction;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.staticcache.UrlListRequest;
import eu.pelravex.vas.web.WebPageInfo;
import eu.pelravex.vas.navigation.IntentHolder;
import eu.pelravex.vas.navigation.WindowDescriptor;
import operation.binding.OperationHandle;
import operation.OperationRequest;
import parameters.ParameterizedRequest;
import app.events.filter.Predicates;
import request.ActionRequest;
import target.TargetRequest;
import clock.Timestamped;

import java.util.EnumMap;
import java.util.Map;

import static eu.pelravex.vas.functional.Functions.nullFunction;

/**
 * Serves as both the registration side (OperationEventDispatcher callbacks that attach a value
 * action to a kind) and the query side (handle, called per target). A kind must be registered
 * before a target of that kind reaches handle, or the target is dropped without notice.
 */
public class OperationEventRouter
    implements
    OperationEventDispatcher,
    QueryEventHandler<ParcelableTarget, ServiceOperation>
{
    /**
     * Must stay declared above every channel field: Java runs field initializers in textual order,
     * and each channel registers this object as a listener in its constructor. If it were declared
     * later, the channels would capture null. The constructor fills in the real listener
     * afterwards, which is why an indirection object is needed at all.
     */
    private final ListenerForwarder forwarder = new ListenerForwarder();

    /**
     * Each typed channel starts with the identity mapper from createChannel, so the target handed
     * to handle is passed on unchanged as the payload. Its kind stays null until a dispatch*
     * method registers it.
     */
    private final EventChannel<WindowDescriptor, Void, Void> windowDescriptorEvents = createChannel();
    private final EventChannel<IntentHolder, Void, Void> intentHolderEvents = createChannel();
    /**
     * Void channels cannot use createChannel, because its type parameter must extend
     * ParcelableTarget. They are built directly with nullFunction() as the mapper, so the
     * dispatched target is never the payload here.
     */
    private final EventChannel<Void, Void, Void> initEvents = new EventChannel<Void, Void, Void>(nullFunction(), forwarder);
    private final EventChannel<WebPageInfo, Void, Void> webPageInfoEvents = createChannel();
    private final EventChannel<PhoneNumberSource, Void, Void> phoneNumberSourceEvents = createChannel();
    private final EventChannel<SmsData, Void, Void> smsDataEvents = createChannel();
    private final EventChannel<EmailData, Void, Void> emailDataEvents = createChannel();
    private final EventChannel<Void, Void, Void> resumeEvents = new EventChannel<Void, Void, Void>(nullFunction(), forwarder);
    /**
     * Takes ChainedActionCreator payloads like chainedActionEvents, but its result type carries an
     * EmbAppSelectionResult. It is filled only by dispatchCheckoutResult, while
     * chainedActionEvents is filled by dispatchReceiptResult.
     */
    private final EventChannel<ChainedActionCreator, Void, EmbAppSelectionResult> chainedActionSelectionEvents = createChannel();
    private final EventChannel<MenuRequest, Void, Void> menuRequestEvents = createChannel();
    private final EventChannel<ShowFilterSettings, Void, Void> showFilterSettingsEvents = createChannel();
    private final EventChannel<CategoryFilterSettings, Void, Void> categoryFilterSettingsEvents = createChannel();
    /**
     * Results on this channel carry a ParcelableTarget as their second type argument, as do
     * results on targetRequestEvents.
     */
    private final EventChannel<Timestamped, ParcelableTarget, Void> timestampedEvents = createChannel();
    private final EventChannel<ProductDetailsAction, Void, Void> productDetailsActionEvents = createChannel();
    private final EventChannel<Void, Void, Void> closeEvents = new EventChannel<Void, Void, Void>(nullFunction(), forwarder);
    private final EventChannel<TargetRequest, ParcelableTarget, Void> targetRequestEvents = createChannel();
    /**
     * Uses Object for both result type arguments, unlike the other typed channels, so listeners of
     * getShowLocationRequestEvents receive untyped result parts.
     */
    private final EventChannel<ShowLocationRequest, Object, Object> showLocationRequestEvents = createChannel();
    private final EventChannel<FillProfileRequest, Void, Void> fillProfileRequestEvents = createChannel();
    private final EventChannel<Void, Void, Void> stopEvents = new EventChannel<Void, Void, Void>(nullFunction(), forwarder);
    private final EventChannel<UrlListRequest, Void, Void> urlListRequestEvents = createChannel();
    private final EventChannel<CommandCacheRequest, Void, Void> commandCacheRequestEvents = createChannel();
    private final EventChannel<ChainedActionCreator, Void, Void> chainedActionEvents = createChannel();
    private final EventChannel<ParameterizedRequest, ButtonType2, Void> parameterizedRequestEvents = createChannel();
    private final EventChannel<TermsBoxContract, Void, Void> termsBoxContractEvents = createChannel();
    private final EventChannel<FillFormParams, Void, Void> fillFormParamsEvents = createChannel();
    private final EventChannel<ActionRequest, Void, Void> actionRequestEvents = createChannel();
    private final EventChannel<OrderProduct, Void, Void> orderProductEvents = createChannel();
    private final EventChannel<ArticlesListScreen, Void, Void> articlesListScreenEvents = createChannel();
    private final EventChannel<ArticleScreen, Void, Void> articleScreenEvents = createChannel();
    private final EventChannel<SelectEmbAppState, LocationAwareContext, Void> selectEmbAppStateEvents =
        createChannel();
    private final EventChannel<Void, Void, Void> noticeEvents = new EventChannel<Void, Void, Void>(nullFunction(), forwarder);
    private final EventChannel<FaqListScreen, Void, Void> faqListScreenEvents = createChannel();
    private final EventChannel<ShowOfferAction, Void, Void> showOfferActionEvents = createChannel();
    private final EventChannel<LoginRequest, Void, Void> loginRequestEvents = createChannel();
    private final EventChannel<OperationRequest, Void, Void> operationRequestEvents = createChannel();

    /**
     * Lookup table used by handle. register is the only code that fills it, keyed by the kind it
     * is given. A second registration for the same kind replaces the entry, so handle then routes
     * to the later channel. A kind that is never registered has no entry, and its targets are
     * ignored.
     */
    private final Map<ActionType, EventChannel> channelsByKind =
        new EnumMap<ActionType, EventChannel>(ActionType.class);
    /**
     * Merges the operation dispatchers of every registered channel into one source. register adds
     * the channel with an identity payload mapper, so subscribers see each result event exactly as
     * the channel dispatched it.
     */
    private final EventSourceDelegate<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ?, ?, ?>>> operationBus =
        new EventSourceDelegate<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ?, ?, ?>>>();


    /**
     * Wraps the registry given to the constructor, under the uid, and is passed to every
     * controller. Each controller uses the kind name as its key, so distinct kinds keep separate
     * saved state.
     */
    private StateRegistry lifecycle;
    /**
     * Passed unchanged to every controller that register creates. It is assigned in the
     * constructor, so registration only works once construction has finished.
     */
    private EventSource<? extends QueryEvent<? extends ServiceOperation, OperationCycle>> inputSource;

    /**
     * Channels already exist when this body runs, because field initializers come first. This body
     * therefore only sets the shared state that register and the forwarder read later. A null
     * outputListener is allowed: the forwarder then drops events instead of failing.
     */
    public OperationEventRouter(
        StateRegistry stateRegistry,
        String uid,
        EventSource<? extends QueryEvent<? extends ServiceOperation, OperationCycle>> inputSource,
        EventListener<? super QueryEvent<ServiceOperation, ? extends OperationResultEvent<ActionType, ?, ?, ?>>> outputListener)
    {
        this.inputSource = inputSource;
        // Fills the forwarder that every channel already listens through, so this one assignment
        // connects all channels to the output listener at once.
        this.forwarder.delegate = outputListener;
        // A new SavedStateHolder is created for each router, so two routers over the same registry
        // stay apart only if their uids differ.
        this.lifecycle = new SavedStateHolder(stateRegistry, uid);
    }

    /**
     * Returns its argument unchanged. The converter in createChannel calls it to map a dispatched
     * target to the channel payload.
     */
    private static ParcelableTarget identity(ParcelableTarget parcelableTarget)
    {
        return parcelableTarget;
    }

    // Channel whose value is the dispatched target itself
    @SuppressWarnings("unchecked")
    private <P extends ParcelableTarget, T, E> EventChannel<P, T, E> createChannel()
    {
        // The converter is built on ParcelableTarget and then cast to produce P, with no runtime
        // check. Only the routing in handle, by the target's action type, decides which P a target
        // is treated as. A target registered under a kind whose channel expects another subtype
        // would fail only later, where the payload is used as P.
        Converter<ParcelableTarget, P> mapper = (Converter<ParcelableTarget, P>)new Converter<ParcelableTarget, ParcelableTarget>()
        {
            @Override
            public ParcelableTarget convert(ParcelableTarget from)
            {
                return identity(from);
            }
        };
        // The new channel wires its operation dispatcher to the shared forwarder in its
        // constructor, so every channel made here forwards results to the output listener.
        return new EventChannel<P, T, E>(mapper, forwarder);
    }

    /**
     * Called only by handle, after the channel lookup has succeeded. The payload is computed per
     * call from the channel's mapper. For example, the same target becomes itself on
     * fillFormParamsEvents but the nullFunction() value on noticeEvents.
     */
    private <P> void dispatch(
        ParcelableTarget target,
        OperationHandle operationHandle,
        ServiceOperation operation,
        EventChannel<P, ?, ?> channel)
    {
        // The operation and the handle travel with the payload, so the controller behind the
        // channel can tie its results back to this query.
        QueryEvent<ServiceOperation, P> event =
            new QueryEvent<ServiceOperation, P>(operation, operationHandle, channel.mapper.convert(target));
        // Delivers synchronously to the listeners on valueEvents. After register, those include
        // the HandlerAdapter that feeds the controller, so handle does not return before they have
        // run.
        channel.valueEvents.propagateEvent(event);
    }

    /**
     * Shared body of all the dispatch* methods. It binds a kind to a channel in four steps: tag
     * the channel, build a controller, subscribe the controller to incoming values, and expose the
     * channel's results. Calling it twice with the same channel adds a second controller and adds
     * the channel to operationBus twice. Subscribers would then see that channel's events twice.
     */
    private <P, T, E> void register(
        ActionType kind,
        ValueAction<? super P> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, P, T, E>> cycleEventSource,
        EventChannel<P, T, E> channel)
    {
        // Records which kind last registered this channel. handle does not read this field; it
        // routes through channelsByKind instead.
        channel.kind = kind;

        // The controller's output passes through a BatchDispatcher and an EventBusForwarder into
        // channel.operationEvents, so what it emits ends up on the same dispatcher that the
        // forwarder and operationBus observe. defaultEquality is the comparison handed to the
        // controller for payloads of type P.
        OperationEventController<ActionType, P, T, E> controller =
            new OperationEventController<ActionType, P, T, E>(
                valueAction,
                new BatchDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, P, T, E>>>(
                    new EventBusForwarder<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, P, T, E>>>(
                        channel.operationEvents)),
                Equalities.<P>defaultEquality());

        // The kind's name serves as the state key within lifecycle. Both inputSource and this
        // kind's cycle source are handed over, so the controller is driven by the shared query
        // stream and by its own cycle events.
        controller.register(kind, lifecycle, kind.name(), inputSource, cycleEventSource);

        // The anything() predicate lets every value event on the channel reach the controller.
        // Together with the map entry below, this is what makes a target passed to handle reach
        // this kind's value action.
        channel.valueEvents.registerListener(Predicates.<QueryEvent<ServiceOperation, P>>anything(),
            new HandlerAdapter<ActionType, P>(controller));

        // Added after the controller is subscribed, so from the moment handle can find the
        // channel, the channel already has a listener.
        channelsByKind.put(kind, channel);
        // The channel joins the merged bus only here. Channels that are never registered emit
        // nothing on operationBus, though their own getters still return their dispatchers.
        operationBus.addSource(new EventPayloadMapper<OperationResultEvent<ActionType, P, T, E>>(
            Functions.identity()), channel.operationEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchPaymentResult(
        ActionType kind,
        ValueAction<? super FillFormParams> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, FillFormParams, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, FillFormParams>> cycleEvents)
    {
        // Form-fill payloads go to fillFormParamsEvents. The other dispatch* methods below follow
        // this same pattern, each with its own channel.
        register(kind, valueAction, cycleEventSource, fillFormParamsEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchTransferResult(
        ActionType kind,
        ValueAction<? super PhoneNumberSource> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, PhoneNumberSource, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, PhoneNumberSource>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, phoneNumberSourceEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchAccountResult(
        ActionType kind,
        ValueAction<? super WindowDescriptor> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, WindowDescriptor, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, WindowDescriptor>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, windowDescriptorEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchVoidResult(
        ActionType kind,
        ValueAction<? super Void> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, Void>> cycleEvents)
    {
        // This is the first of five Void registrations: this one, dispatchNotification,
        // dispatchSignatureResult, dispatchCatalogResult and dispatchBeneficiaryResult. Each uses
        // a different channel, so their results stay on separate dispatchers even though the types
        // match.
        register(kind, valueAction, cycleEventSource, initEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchCardResult(
        ActionType kind,
        ValueAction<? super TermsBoxContract> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, TermsBoxContract, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, TermsBoxContract>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, termsBoxContractEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchLoanResult(
        ActionType kind,
        ValueAction<? super LoginRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, LoginRequest, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, LoginRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, loginRequestEvents);
    }

    @Override
    public void dispatchStatementResult(
        ActionType kind,
        ValueAction<? super ActionRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ActionRequest, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ActionRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, actionRequestEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchNotification(
        ActionType kind,
        ValueAction<? super Void> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, Void>> cycleEvents)
    {
        // Results land on noticeEvents, which getNoticeEvents exposes.
        register(kind, valueAction, cycleEventSource, noticeEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchOfferResult(
        ActionType kind,
        ValueAction<? super IntentHolder> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, IntentHolder, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, IntentHolder>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, intentHolderEvents);
    }

    /**
     * Subscribers here receive results from every registered kind. Code that needs only one
     * payload type can use the typed getters below, which return a single channel's dispatcher.
     */
    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ?, ?, ?>>> getOperationBus()
    {
        return this.operationBus;
    }

    /**
     * Returns the channel's dispatcher itself. Any listener added here sits next to the forwarder
     * and receives the same events.
     */
    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>>> getChainedActionEvents()
    {
        return this.chainedActionEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, FillProfileRequest, Void, Void>>> getFillProfileRequestEvents()
    {
        return this.fillProfileRequestEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>>> getTimestampedEvents()
    {
        return this.timestampedEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, LoginRequest, Void, Void>>> getLoginRequestEvents()
    {
        return this.loginRequestEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, TargetRequest, ParcelableTarget, Void>>> getTargetRequestEvents()
    {
        return this.targetRequestEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>>> getChainedActionSelectionEvents()
    {
        return this.chainedActionSelectionEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ActionRequest, Void, Void>>> getActionRequestEvents()
    {
        return this.actionRequestEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, Void, Void, Void>>> getNoticeEvents()
    {
        return this.noticeEvents.operationEvents;
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>>> getSelectEmbAppStateEvents()
    {
        return this.selectEmbAppStateEvents.operationEvents;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handle(
        ParcelableTarget data,
        OperationHandle operationHandle,
        ServiceOperation operation)
    {
        // A null target is ignored, and so is a target whose action type has no registered
        // channel. In both cases nothing is dispatched and no error is raised.
        if (data != null)
        {
            // The raw EventChannel type drops the payload type, so the call below goes through
            // unchecked. Trace: a target whose getActionType() returns a kind registered via
            // dispatchLoanResult resolves to loginRequestEvents. The identity mapper then passes
            // the same object on as a LoginRequest.
            EventChannel channel = channelsByKind.get(data.getActionType());
            if (channel != null)
            {
                // Control returns here only after every value listener on the channel has run,
                // because propagation is synchronous.
                dispatch(data, operationHandle, operation, channel);
            }
        }
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ParameterizedRequest, ButtonType2, Void>>> getParameterizedRequestEvents()
    {
        return this.parameterizedRequestEvents.operationEvents;
    }

    @Override
    public void dispatchRecipientResult(
        ActionType kind,
        ValueAction<? super UrlListRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, UrlListRequest, Void, Void>> eventSource,
        EventSource<? extends CycleEvent<ActionType, UrlListRequest>> cycleEvents)
    {
        // Uses the parameter name eventSource where other methods say cycleEventSource; it is
        // handled the same way.
        register(kind, valueAction, eventSource, urlListRequestEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchLimitResult(
        ActionType kind,
        ValueAction<? super OrderProduct> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, OrderProduct, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, OrderProduct>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, orderProductEvents);
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, ShowLocationRequest, Object, Object>>> getShowLocationRequestEvents()
    {
        return this.showLocationRequestEvents.operationEvents;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchReceiptResult(
        ActionType kind,
        ValueAction<? super ChainedActionCreator> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cycleEvents)
    {
        // Non-selection ChainedActionCreator payloads go to chainedActionEvents.
        // dispatchCheckoutResult sends the selection variant to a separate channel.
        register(kind, valueAction, cycleEventSource, chainedActionEvents);
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, TermsBoxContract, Void, Void>>> getTermsBoxContractEvents()
    {
        return this.termsBoxContractEvents.operationEvents;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchScheduleResult(
        ActionType kind,
        ValueAction<? super FillProfileRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, FillProfileRequest, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, FillProfileRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, fillProfileRequestEvents);
    }

    public EventSource<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, Void, Void, Void>>> getStopEvents()
    {
        return this.stopEvents.operationEvents;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchDocumentResult(
        ActionType mode,
        ValueAction<? super MenuRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, MenuRequest, Void, Void>> eventSource,
        EventSource<? extends CycleEvent<ActionType, MenuRequest>> cycleEvents)
    {
        // The kind arrives here as mode. It still becomes the map key and the state key inside
        // register.
        register(mode, valueAction, eventSource, menuRequestEvents);
    }

    @Override
    public void dispatchFeeResult(
        ActionType kind,
        ValueAction<? super ArticlesListScreen> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ArticlesListScreen, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ArticlesListScreen>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, articlesListScreenEvents);
    }

    @Override
    public void dispatchRateResult(
        ActionType kind,
        ValueAction<? super FaqListScreen> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, FaqListScreen, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, FaqListScreen>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, faqListScreenEvents);
    }

    @Override
    public void dispatchSessionResult(
        ActionType kind,
        ValueAction<? super TargetRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, TargetRequest, ParcelableTarget, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, TargetRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, targetRequestEvents);
    }


    @Override
    public void dispatchProfileResult(
        ActionType kind,
        ValueAction<? super SelectEmbAppState> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, SelectEmbAppState>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, selectEmbAppStateEvents);
    }

    @Override
    public void dispatchContactResult(
        ActionType kind,
        ValueAction<? super OperationRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, OperationRequest, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, OperationRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, operationRequestEvents);
    }

    @Override
    public void dispatchSignatureResult(
        ActionType kind,
        ValueAction<? super Void> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, Void>> cycleEvents)
    {
        // Results land on closeEvents, which has no getter, so they are seen only through
        // operationBus and the output listener.
        register(kind, valueAction, cycleEventSource, closeEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchHistoryResult(
        ActionType kind,
        ValueAction<? super ShowFilterSettings> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ShowFilterSettings, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ShowFilterSettings>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, showFilterSettingsEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchReminderResult(
        ActionType kind,
        ValueAction<? super CategoryFilterSettings> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, CategoryFilterSettings, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, CategoryFilterSettings>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, categoryFilterSettingsEvents);
    }

    @Override
    public void dispatchBalanceResult(
        ActionType kind,
        ValueAction<? super ShowOfferAction> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ShowOfferAction, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ShowOfferAction>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, showOfferActionEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchProductResult(
        ActionType kind,
        ValueAction<? super ProductDetailsAction> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ProductDetailsAction, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ProductDetailsAction>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, productDetailsActionEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchCatalogResult(
        ActionType mode,
        ValueAction<? super Void> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
        EventSource<? extends CycleEvent<ActionType, Void>> cycleEvents)
    {
        // Results land on stopEvents, which getStopEvents exposes.
        register(mode, valueAction, eventSource, stopEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchTokenResult(
        ActionType kind,
        ValueAction<? super Timestamped> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, Timestamped>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, timestampedEvents);
    }

    @Override
    public void dispatchAlertResult(
        ActionType mode,
        ValueAction<? super ArticleScreen> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ArticleScreen, Void, Void>> eventSource,
        EventSource<? extends CycleEvent<ActionType, ArticleScreen>> cycleEvents)
    {
        register(mode, valueAction, eventSource, articleScreenEvents);
    }

    @Override
    public void dispatchSettingsResult(
        ActionType kind,
        ValueAction<? super WebPageInfo> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, WebPageInfo, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, WebPageInfo>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, webPageInfoEvents);
    }


    @Override
    public void dispatchBeneficiaryResult(
        ActionType kind,
        ValueAction<? super Void> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, Void>> cycleEvents)
    {
        // Results land on resumeEvents. Like closeEvents and initEvents, it has no getter of its
        // own.
        register(kind, valueAction, cycleEventSource, resumeEvents);
    }

    @Override
    public void dispatchCurrencyResult(
        ActionType kind,
        ValueAction<? super EmailData> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, EmailData, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, EmailData>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, emailDataEvents);
    }

    @Override
    public void dispatchTicketResult(
        ActionType kind,
        ValueAction<? super CommandCacheRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, CommandCacheRequest, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, CommandCacheRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, commandCacheRequestEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchVerificationResult(
        ActionType kind,
        ValueAction<? super ParameterizedRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ParameterizedRequest, ButtonType2, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ParameterizedRequest>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, parameterizedRequestEvents);
    }

    @Override
    public void dispatchLocationResult(
        ActionType kind,
        ValueAction<? super SmsData> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, SmsData, Void, Void>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, SmsData>> cycleEvents)
    {
        register(kind, valueAction, cycleEventSource, smsDataEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchCheckoutResult(
        ActionType kind,
        ValueAction<? super ChainedActionCreator> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> cycleEventSource,
        EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cycleEvents)
    {
        // Sends payloads to chainedActionSelectionEvents, whose results carry an
        // EmbAppSelectionResult, not to chainedActionEvents.
        register(kind, valueAction, cycleEventSource, chainedActionSelectionEvents);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatchDeviceResult(
        ActionType mode,
        ValueAction<? super ShowLocationRequest> valueAction,
        EventSource<? extends OperationResultEvent<ActionType, ShowLocationRequest, Object, Object>> eventSource,
        EventSource<? extends CycleEvent<ActionType, ShowLocationRequest>> cycleEvents)
    {
        register(mode, valueAction, eventSource, showLocationRequestEvents);
    }

    /**
     * Pairs two dispatchers for one payload type. valueEvents carries incoming targets toward the
     * controller, and operationEvents carries the controller's results outward. mapper turns a
     * dispatched ParcelableTarget into the payload type P.
     */
    private static class EventChannel<P, T, E>
    {
        final Converter<? super ParcelableTarget, ? extends P> mapper;
        /**
         * Each channel gets a fresh dispatcher from StoppableEventDispatcher.create(). The
         * operationBus getters hand this dispatcher out directly.
         */
        EventDispatcher<QueryEvent<ServiceOperation, OperationResultEvent<ActionType, P, T, E>>> operationEvents =
            StoppableEventDispatcher.create();
        /**
         * Has no listener until register subscribes a controller. Events propagated before that
         * are delivered to no one.
         */
        EventDispatcher<QueryEvent<ServiceOperation, P>> valueEvents =
            StoppableEventDispatcher.create();
        /**
         * Null until register runs for this channel. It is overwritten if the channel is
         * registered again.
         */
        ActionType kind;

        private EventChannel(
            Converter<? super ParcelableTarget, ? extends P> mapper,
            EventListener<? super QueryEvent<ServiceOperation, ? extends OperationResultEvent<ActionType, ?, ?, ?>>> forwarder)
        {
            this.mapper = mapper;
            // Every channel is wired to the shared forwarder at construction, whether it is later
            // registered or not. This is why the forwarder must exist before any channel field is
            // initialised.
            this.operationEvents.registerListener(OperationEvents.allEvents(), forwarder);
        }
    }

    // Passes events on to the listener given in the constructor, if any
    private static class ListenerForwarder implements
        EventListener<QueryEvent<ServiceOperation, ? extends OperationResultEvent<ActionType, ?, ?, ?>>>
    {
        /**
         * Set by the router's constructor after all channels already hold this forwarder. It is
         * not final and can be null.
         */
        EventListener<? super QueryEvent<ServiceOperation, ? extends OperationResultEvent<ActionType, ?, ?, ?>>> delegate;

        @Override
        public void onEvent(QueryEvent<ServiceOperation, ? extends OperationResultEvent<ActionType, ?, ?, ?>> event)
        {
            // Reads the field once into a local, so the null check and the call use the same
            // reference.
            EventListener listener = delegate;
            // Events sent while no delegate is set are dropped, not queued.
            if (listener != null)
            {
                listener.onEvent(event);
            }
        }
    }

}
