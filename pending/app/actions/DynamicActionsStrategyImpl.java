/*
 * Routes parcelable action targets to one ActionHandler per ActionType, and exposes each handler's
 * lazy action and event bus. Callers first register a command for a type through a register
 * method. That stores an action for the type in an EnumMap, and the dispatcher field later looks
 * the map up by the target's own action type and runs the stored action. Some registrations wrap
 * the command in a PendingParamsExecutor, which is registered with a SavedStateHolder built from
 * the caller's key and propagates results into a separate OperationEvents2 instance. All handlers
 * are built in the constructor around one shared SavedStateHolder, and registerInto copies every
 * handler's type, action and buses into another dispatcher.
 */
package app.actions;

import app.cancel.CancelRequest;
import app.collect.Converter;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.timeout.TimeoutRequest;
import app.webapp.AccountTransaction2;
import clock.Timestamped;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionEntry;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action2.PendingParamsExecutor;
import eu.pelravex.vas.categories.CategoryFilterSettings;
import eu.pelravex.vas.categories.ShowFilterSettings;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.article.ArticlesListScreen;
import eu.pelravex.vas.article.FaqListScreen;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.cache.CommandCacheRequest;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.contact.EmailData;
import eu.pelravex.vas.contact.PhoneFactories;
import eu.pelravex.vas.contact.PhoneNumberSource;
import eu.pelravex.vas.contact.SmsData;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.field.FillFormParams;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.menu2.MenuRequest;
import eu.pelravex.vas.navigation.IntentHolder;
import eu.pelravex.vas.navigation.WindowDescriptor;
import eu.pelravex.vas.offer2.ShowOfferAction;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.product.ProductDetailsAction;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.query.OperationEvents2;
import eu.pelravex.vas.reload.ButtonType2;
import eu.pelravex.vas.staticcache.UrlListRequest;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.web.WebPageInfo;
import parameters.ParameterizedRequest;

import java.util.EnumMap;
import java.util.Map;

/**
 * Implements the dispatcher, event-source and strategy interfaces in one object. The *Action
 * methods return handler lazy actions and the *Events methods return handler buses. Each register*
 * method picks one of four private registration paths: plain register, registerWithDefault,
 * registerWithLogging or registerVoid, chosen by payload kind and by whether results must also
 * reach the OperationEvents2 sources.
 */
public class DynamicActionsStrategyImpl implements OperationEventDispatcher, EventSources, DynamicActionsStrategy {

    /**
     * Event sources returned by getEventSources. registerWithLogging takes its propagators from
     * here, so results for the logging types reach these sources through the wrapper's propagate
     * consumer. They are a separate object from the handler buses that this class's own *Events
     * methods return.
     */
    private final OperationEvents2 sources = new OperationEvents2();
    // handler registered for each action type, looked up by dispatch
    private Map<ActionType, ValueAction<ParcelableTarget>> handlersByAction = new EnumMap<ActionType, ValueAction<ParcelableTarget>>(ActionType.class);

    /**
     * Entry point handed out by getDispatcher. A non-null tester is paired with the sink that
     * calls dispatch, and dispatch calls getActionType on its argument with no null check of its
     * own.
     */
    private ValueAction<ParcelableTarget> dispatcher = ActionCallbacks.connectSink(Predicates.<ParcelableTarget>nonNullTester(),
                                                                                   new ValueAction<ParcelableTarget>() {

                                                                                       @Override
                                                                                       public void execute(ParcelableTarget value) {
                                                                                           // Reads handlersByAction at call time, so
                                                                                           // registrations made after the dispatcher was handed
                                                                                           // out still take effect for later targets.
                                                                                           dispatch(value);
                                                                                       }

                                                                                   });

    /**
     * Holder built from the constructor's key. Only registerWithLogging uses it, registering each
     * logging wrapper under the action type's name. It is assigned once in the constructor, though
     * the field is not final.
     */
    private StateRegistry restorer;
    /**
     * One handler per action type, all built in the constructor with the same destroy notifier,
     * entries holder and cycle notifier. The three type arguments match the second to fourth type
     * arguments of the OperationResultEvent in the corresponding register and *Events signatures:
     * payload, result and extra type.
     */
    private final ActionHandler<WindowDescriptor, Void, Void> showWindowHandler;
    private final ActionHandler<IntentHolder, Void, Void> showActivityHandler;
    private final ActionHandler<Void, Void, Void> closeWindowHandler;
    private final ActionHandler<WebPageInfo, Void, Void> showWebPageHandler;
    private final ActionHandler<PhoneNumberSource, Void, Void> showPhoneHandler;
    private final ActionHandler<SmsData, Void, Void> showSmsHandler;
    private final ActionHandler<EmailData, Void, Void> showEmailHandler;
    private final ActionHandler<Void, Void, Void> doNothingHandler;
    private final ActionHandler<ChainedActionCreator, Void, EmbAppSelectionResult> openEmbAppHandler;
    private final ActionHandler<MenuRequest, Void, Void> showMenuHandler;
    private final ActionHandler<ShowFilterSettings, Void, Void> showCategoryHandler;
    private final ActionHandler<CategoryFilterSettings, Void, Void> showPlacesCategoryHandler;
    /**
     * Its results carry a ParcelableTarget, as the message box handler's do; registerLoadAction
     * sends it through the logging path.
     */
    private final ActionHandler<Timestamped, ParcelableTarget, Void> loadActionHandler;
    private final ActionHandler<ProductDetailsAction, Void, Void> showProductDetailsHandler;
    private final ActionHandler<Void, Void, Void> productCodeScanHandler;
    private final ActionHandler<TimeoutRequest, ParcelableTarget, Void> messageBoxHandler;
    private final ActionHandler<ShowLocationRequest, Object, Object> showLocationsHandler;
    private final ActionHandler<FillProfileRequest, Void, Void> fillProfileHandler;
    private final ActionHandler<Void, Void, Void> warningActionHandler;
    private final ActionHandler<UrlListRequest, Void, Void> clearStaticContentHandler;
    private final ActionHandler<CommandCacheRequest, Void, Void> clearCommandCacheHandler;
    private final ActionHandler<ChainedActionCreator, Void, Void> clearCartHandler;
    /**
     * Result type is ButtonType2; registerSendResponse uses the plain register path for it.
     */
    private final ActionHandler<ParameterizedRequest, ButtonType2, Void> sendResponseHandler;
    private final ActionHandler<TermsBoxContract, Void, Void> termsBoxHandler;
    private final ActionHandler<FillFormParams, Void, Void> fillFormHandler;
    private final ActionHandler<CancelRequest, Void, Void> outerAccountLinkingHandler;
    private final ActionHandler<OrderProduct, Void, Void> orderProductHandler;
    private final ActionHandler<ArticlesListScreen, Void, Void> showArticlesHandler;
    private final ActionHandler<ArticleScreen, Void, Void> showArticleHandler;
    private final ActionHandler<SelectEmbAppState, LocationAwareContext, Void> selectEmbAppHandler;
    private final ActionHandler<Void, Void, Void> repeatOperationHandler;
    private final ActionHandler<FaqListScreen, Void, Void> showFaqListHandler;
    private final ActionHandler<ShowOfferAction, Void, Void> showOfferHandler;
    private final ActionHandler<LoginRequest, Void, Void> loginHandler;
    private final ActionHandler<AccountTransaction2, Void, Void> webAppHandler;

    /**
     * Plain registration. The command goes to orderProductHandler, and that handler's lazy action
     * becomes the dispatch entry for the given type.
     */
    @Override
    public void registerOrderProduct(ActionType type,
                  ValueAction<? super OrderProduct> command,
                  EventSource<? extends OperationResultEvent<ActionType, OrderProduct, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, OrderProduct>> cancelSignal) {
        register(type, command, source, cancelSignal, orderProductHandler);
    }

    /**
     * Returns the handler's own bus, not the OperationEvents2 source that the logging wrapper
     * feeds for this type through registerLoadAction.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>> loadActionEvents() {
        return loadActionHandler.getEventBus();
    }

    /**
     * Logging path. The command is wrapped so results are also propagated to
     * sources.fillProfileEvents(), the wrapper is registered with restorer under the type's name,
     * and the handler's action is then set to the unwrapped command.
     */
    @Override
    public void registerFillProfile(ActionType type,
                  ValueAction<? super FillProfileRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, FillProfileRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, FillProfileRequest>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, fillProfileHandler, sources.fillProfileEvents());
    }

    /**
     * Plain registration into showMenuHandler. The caller's type becomes the map key, while the
     * handler keeps the type it was built with.
     */
    @Override
    public void registerShowMenu(ActionType type,
                  ValueAction<? super MenuRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, MenuRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, MenuRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, showMenuHandler);
    }

    /**
     * Plain registration for the articles list; showArticle has its own handler and registration.
     */
    @Override
    public void registerShowArticles(ActionType type,
                  ValueAction<? super ArticlesListScreen> command,
                  EventSource<? extends OperationResultEvent<ActionType, ArticlesListScreen, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ArticlesListScreen>> cancelSignal) {
        register(type, command, source, cancelSignal, showArticlesHandler);
    }

    /**
     * Plain registration for the FAQ list handler; no logging wrapper is involved.
     */
    @Override
    public void registerShowFaqList(ActionType type,
                  ValueAction<? super FaqListScreen> command,
                  EventSource<? extends OperationResultEvent<ActionType, FaqListScreen, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, FaqListScreen>> cancelSignal) {
        register(type, command, source, cancelSignal, showFaqListHandler);
    }

    /**
     * The only bus whose extra type is EmbAppSelectionResult; the other handlers use Void or
     * Object there.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> openEmbAppEvents() {
        return openEmbAppHandler.getEventBus();
    }

    /**
     * A Void payload cannot meet the ParcelableTarget bound of register. registerVoid therefore
     * stores a mapped action that converts each dispatched target to the Void payload before the
     * handler runs.
     */
    @Override
    public void registerCloseWindow(ActionType type,
                  ValueAction<? super Void> command,
                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal) {
        registerVoid(type, command, source, cancelSignal, closeWindowHandler);
    }

    /**
     * Plain registration for category filters; the places category variant uses
     * showPlacesCategoryHandler with CategoryFilterSettings instead.
     */
    @Override
    public void registerShowCategory(ActionType type,
                  ValueAction<? super ShowFilterSettings> command,
                  EventSource<? extends OperationResultEvent<ActionType, ShowFilterSettings, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ShowFilterSettings>> cancelSignal) {
        register(type, command, source, cancelSignal, showCategoryHandler);
    }

    /**
     * Returns the handler's lazy action directly. Calling it does not go through dispatch or the
     * action-type map, so it works the same whatever type key was registered.
     */
    @Override
    public ValueAction<? super ChainedActionCreator> clearCartAction() {
        return clearCartHandler.getLazyAction();
    }

    /**
     * Plain registration for clearing the command cache; clearStaticContent uses a separate
     * handler and payload.
     */
    @Override
    public void registerClearCommandCache(ActionType type,
                  ValueAction<? super CommandCacheRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, CommandCacheRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, CommandCacheRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, clearCommandCacheHandler);
    }

    /**
     * Handler bus for fill-profile results, distinct from sources.fillProfileEvents(), which
     * registerFillProfile feeds through the wrapper.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, FillProfileRequest, Void, Void>> fillProfileEvents() {
        return fillProfileHandler.getEventBus();
    }

    @Override
    public ValueAction<? super CommandCacheRequest> clearCommandCacheAction() {
        return clearCommandCacheHandler.getLazyAction();
    }

    @Override
    public ValueAction<? super ArticleScreen> showArticleAction() {
        return showArticleHandler.getLazyAction();
    }

    /**
     * Logging path with a ChainedActionCreator payload; results are also propagated into
     * sources.clearCartEvents().
     */
    @Override
    public void registerClearCart(ActionType type,
                  ValueAction<? super ChainedActionCreator> command,
                  EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, clearCartHandler, sources.clearCartEvents());
    }

    /**
     * Bus for message box results, whose result type is ParcelableTarget.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, TimeoutRequest, ParcelableTarget, Void>> messageBoxEvents() {
        return messageBoxHandler.getEventBus();
    }

    @Override
    public ValueAction<? super TermsBoxContract> termsBoxAction() {
        return termsBoxHandler.getLazyAction();
    }

    @Override
    public ValueAction<? super MenuRequest> showMenuAction() {
        return showMenuHandler.getLazyAction();
    }

    @Override
    public ValueAction<? super OrderProduct> orderProductAction() {
        return orderProductHandler.getLazyAction();
    }

    /**
     * Logging path; messageBoxHandler receives the wrapper through register, and the propagator
     * comes from sources.messageBoxEvents().
     */
    @Override
    public void registerMessageBox(ActionType type,
                  ValueAction<? super TimeoutRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, TimeoutRequest, ParcelableTarget, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, TimeoutRequest>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, messageBoxHandler, sources.messageBoxEvents());
    }

    /**
     * Lazy action of the web page handler, usable whether or not a dispatch entry exists for
     * SHOW_WEB_PAGE.
     */
    @Override
    public ValueAction<? super WebPageInfo> showWebPageAction() {
        return showWebPageHandler.getLazyAction();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType, WebPageInfo, Void, Void>> showWebPageEvents() {
        return showWebPageHandler.getEventBus();
    }

    /**
     * Does what registerVoid would do but calls registerWithDefault directly, with the converter
     * named nullFunction. A converter whose result type is Void can only return null or throw.
     */
    @Override
    public void registerProductCodeScan(ActionType type,
                  ValueAction<? super Void> command,
                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal) {
        registerWithDefault(type, command, source, cancelSignal, productCodeScanHandler, Functions.<ParcelableTarget, Void>nullFunction());
    }

    @Override
    public ValueAction<? super FillProfileRequest> fillProfileAction() {
        return fillProfileHandler.getLazyAction();
    }

    /**
     * Plain registration for SMS data; phone and email have their own handlers.
     */
    @Override
    public void registerShowSms(ActionType type,
                  ValueAction<? super SmsData> command,
                  EventSource<? extends OperationResultEvent<ActionType, SmsData, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, SmsData>> cancelSignal) {
        register(type, command, source, cancelSignal, showSmsHandler);
    }

    /**
     * Logging path for opening an embedded app; the propagator is sources.openEmbAppEvents(), and
     * the result events carry EmbAppSelectionResult as their extra type.
     */
    @Override
    public void registerOpenEmbApp(ActionType type,
                  ValueAction<? super ChainedActionCreator> command,
                  EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> source,
                  EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, openEmbAppHandler, sources.openEmbAppEvents());
    }

    /**
     * Builds both holders before any handler, because every handler takes entriesRestorer. Each
     * handler is then constructed with its own ActionType, which ActionHandler turns into the
     * entry name passed to ActionEntry. No handler is registered here; the dispatch map stays
     * empty until a register method runs.
     */
    public DynamicActionsStrategyImpl(StateRegistry handles, String key, DestroyNotifier destroyNotifier,
                                      SafeCycleNotifier safeCycleNotifier) {
        restorer = new SavedStateHolder(handles, key);
        // Its key is a fixed string rather than one derived from key. Every instance built on the
        // same StateRegistry therefore uses the same entries key, while restorer uses the caller's
        // key.
        SavedStateHolder entriesRestorer = new SavedStateHolder(handles,
                                                                "DynamicActionsStrategyImpl.ENTRIES_RESTORER");
        showWindowHandler = new ActionHandler<WindowDescriptor, Void, Void>(destroyNotifier, entriesRestorer,
                                                            ActionType.SHOW_WINDOW, safeCycleNotifier);
        showActivityHandler = new ActionHandler<IntentHolder, Void, Void>(destroyNotifier, entriesRestorer,
                                                        ActionType.SHOW_ACTIVITY, safeCycleNotifier);
        closeWindowHandler = new ActionHandler<Void, Void, Void>(destroyNotifier, entriesRestorer, ActionType.CLOSE_WINDOW,
                                                safeCycleNotifier);
        showWebPageHandler = new ActionHandler<WebPageInfo, Void, Void>(destroyNotifier, entriesRestorer,
                                                       ActionType.SHOW_WEB_PAGE, safeCycleNotifier);
        showPhoneHandler = new ActionHandler<PhoneNumberSource, Void, Void>(destroyNotifier, entriesRestorer,
                                                             ActionType.SHOW_PHONE, safeCycleNotifier);
        showSmsHandler = new ActionHandler<SmsData, Void, Void>(destroyNotifier, entriesRestorer, ActionType.SHOW_SMS,
                                                   safeCycleNotifier);
        showEmailHandler = new ActionHandler<EmailData, Void, Void>(destroyNotifier, entriesRestorer, ActionType.SHOW_EMAIL,
                                                     safeCycleNotifier);
        doNothingHandler = new ActionHandler<Void, Void, Void>(destroyNotifier, entriesRestorer, ActionType.DO_NOTHING,
                                                safeCycleNotifier);
        openEmbAppHandler = new ActionHandler<ChainedActionCreator, Void, EmbAppSelectionResult>(destroyNotifier,
                                                                                 entriesRestorer, ActionType.OPEN_EMB_APP, safeCycleNotifier);
        showMenuHandler = new ActionHandler<MenuRequest, Void, Void>(destroyNotifier, entriesRestorer, ActionType.SHOW_MENU,
                                                       safeCycleNotifier);
        showCategoryHandler = new ActionHandler<ShowFilterSettings, Void, Void>(destroyNotifier, entriesRestorer,
                                                              ActionType.SHOW_CATEGORY, safeCycleNotifier);
        showPlacesCategoryHandler = new ActionHandler<CategoryFilterSettings, Void, Void>(destroyNotifier, entriesRestorer,
                                                                  ActionType.SHOW_PLACES_CATEGORY, safeCycleNotifier);
        loadActionHandler = new ActionHandler<Timestamped, ParcelableTarget, Void>(destroyNotifier, entriesRestorer,
                                                                   ActionType.LOAD_ACTION, safeCycleNotifier);
        showProductDetailsHandler = new ActionHandler<ProductDetailsAction, Void, Void>(destroyNotifier, entriesRestorer,
                                                                ActionType.SHOW_PRODUCT_DETAILS, safeCycleNotifier);
        productCodeScanHandler = new ActionHandler<Void, Void, Void>(destroyNotifier, entriesRestorer,
                                                ActionType.PRODUCT_CODE_SCAN,
                                                safeCycleNotifier);
        messageBoxHandler = new ActionHandler<TimeoutRequest, ParcelableTarget, Void>(destroyNotifier, entriesRestorer,
                                                                      ActionType.MESSAGE_BOX, safeCycleNotifier);
        showLocationsHandler = new ActionHandler<ShowLocationRequest, Object, Object>(destroyNotifier, entriesRestorer,
                                                                   ActionType.SHOW_LOCATIONS, safeCycleNotifier);
        fillProfileHandler = new ActionHandler<FillProfileRequest, Void, Void>(destroyNotifier, entriesRestorer,
                                                              ActionType.FILL_PROFILE, safeCycleNotifier);
        warningActionHandler = new ActionHandler<Void, Void, Void>(destroyNotifier, entriesRestorer, ActionType.WARNING_ACTION,
                                                safeCycleNotifier);
        clearStaticContentHandler = new ActionHandler<UrlListRequest, Void, Void>(destroyNotifier, entriesRestorer,
                                                          ActionType.CLEAR_STATIC_CONTENT, safeCycleNotifier);
        clearCommandCacheHandler = new ActionHandler<CommandCacheRequest, Void, Void>(destroyNotifier, entriesRestorer,
                                                               ActionType.CLEAR_COMMAND_CACHE, safeCycleNotifier);
        clearCartHandler = new ActionHandler<ChainedActionCreator, Void, Void>(destroyNotifier, entriesRestorer,
                                                                ActionType.CLEAR_CART, safeCycleNotifier);
        sendResponseHandler = new ActionHandler<ParameterizedRequest, ButtonType2, Void>(destroyNotifier, entriesRestorer,
                                                                       ActionType.SEND_RESPONSE, safeCycleNotifier);
        termsBoxHandler = new ActionHandler<TermsBoxContract, Void, Void>(destroyNotifier, entriesRestorer,
                                                            ActionType.TERMS_BOX, safeCycleNotifier);
        fillFormHandler = new ActionHandler<FillFormParams, Void, Void>(destroyNotifier, entriesRestorer,
                                                          ActionType.FILL_FORM, safeCycleNotifier);
        outerAccountLinkingHandler = new ActionHandler<CancelRequest, Void, Void>(destroyNotifier, entriesRestorer,
                                                         ActionType.OUTER_ACCOUNT_LINKING,
                                                         safeCycleNotifier);
        orderProductHandler = new ActionHandler<OrderProduct, Void, Void>(destroyNotifier, entriesRestorer,
                                                        ActionType.ORDER_PRODUCT, safeCycleNotifier);
        showArticlesHandler = new ActionHandler<ArticlesListScreen, Void, Void>(destroyNotifier, entriesRestorer,
                                                              ActionType.SHOW_ARTICLES, safeCycleNotifier);
        showArticleHandler = new ActionHandler<ArticleScreen, Void, Void>(destroyNotifier, entriesRestorer,
                                                         ActionType.SHOW_ARTICLE, safeCycleNotifier);
        selectEmbAppHandler = new ActionHandler<SelectEmbAppState, LocationAwareContext, Void>(destroyNotifier,
                                                                             entriesRestorer, ActionType.SELECT_EMB_APP, safeCycleNotifier);
        repeatOperationHandler = new ActionHandler<Void, Void, Void>(destroyNotifier, entriesRestorer,
                                                ActionType.REPEAT_OPERATION,
                                                safeCycleNotifier);
        showFaqListHandler = new ActionHandler<FaqListScreen, Void, Void>(destroyNotifier, entriesRestorer,
                                                         ActionType.SHOW_FAQ_LIST, safeCycleNotifier);
        showOfferHandler = new ActionHandler<ShowOfferAction, Void, Void>(destroyNotifier, entriesRestorer,
                                                           ActionType.SHOW_OFFER, safeCycleNotifier);
        loginHandler = new ActionHandler<LoginRequest, Void, Void>(destroyNotifier, entriesRestorer,
                                                        ActionType.LOGIN, safeCycleNotifier);
        webAppHandler = new ActionHandler<AccountTransaction2, Void, Void>(destroyNotifier, entriesRestorer,
                                                               ActionType.WEB_APP, safeCycleNotifier);
    }

    /**
     * Looks up by the target's own action type, so a target reaches whichever action was
     * registered last for that type. A type that was never registered is dropped with no error.
     * Example: after registerShowMenu(SHOW_MENU, ...), a target whose getActionType() is SHOW_MENU
     * runs showMenuHandler's lazy action, while a DO_NOTHING target before registerDoNothing does
     * nothing.
     */
    private void dispatch(ParcelableTarget value) {
        ActionType type = value.getActionType();
        ValueAction<ParcelableTarget> callback = handlersByAction.get(type);
        if (callback != null) {
            callback.execute(value);
        }
    }

    /**
     * P is bounded by ParcelableTarget, so the handler's lazy action can go straight into the map
     * of ParcelableTarget actions. put replaces any earlier entry for the same type, and the
     * caller's type, not the handler's constructed type, is the key.
     */
    private <P extends ParcelableTarget, T, E> void register(ActionType type, ValueAction<? super P> command, EventSource<? extends OperationResultEvent<ActionType, P, T, E>> source,
                                                            EventSource<? extends CycleEvent<ActionType, P>> cancelSignal, ActionHandler<P, T, E> actionHandler) {
        actionHandler.register(type, command, source, cancelSignal);
        handlersByAction.put(type, actionHandler.getLazyAction());
    }

    /**
     * For payloads outside ParcelableTarget. The handler still gets the command first, but the map
     * stores a mapped action in which the converter turns each dispatched target into P before the
     * handler's lazy action runs.
     */
    private <P, T, E> void registerWithDefault(ActionType type, ValueAction<? super P> command, EventSource<? extends OperationResultEvent<ActionType, P, T, E>> source,
                                               EventSource<? extends CycleEvent<ActionType, P>> cancelSignal, ActionHandler<P, T, E> actionHandler,
                                               Converter<? super ParcelableTarget, ? extends P> converter) {
        actionHandler.register(type, command, source, cancelSignal);
        ValueAction<ParcelableTarget> mappedAction = ActionCallbacks.mapped(actionHandler.getLazyAction(), converter);
        handlersByAction.put(type, mappedAction);
    }

    /**
     * Runs in a fixed order. It wraps the command with a consumer that propagates into propagator,
     * registers that wrapper with restorer together with the handler's bus, and passes the wrapper
     * to register so the handler and the map use it. Only then is setAction applied with the
     * unwrapped command.
     */
    private <P extends ParcelableTarget, T, E> void registerWithLogging(ActionType type, ValueAction<? super P> command, EventSource<? extends OperationResultEvent<ActionType, P, T, E>> source,
                                                                        EventSource<? extends CycleEvent<ActionType, P>> cancelSignal, ActionHandler<P, T, E> actionHandler,
                                                                        EventPropagator<? super OperationResultEvent<ActionType, P, T, E>> propagator) {
        PendingParamsExecutor actionLogger = new PendingParamsExecutor<>(command, Consumers.propagateConsumer(propagator));
        // The key in restorer is type.name(), so registering the same type twice reuses one key in
        // that holder.
        actionLogger.register(type, restorer, actionHandler.getEventBus(), type.name());
        register(type, actionLogger, source, cancelSignal, actionHandler);
        // Applied after register has been given the wrapper, so this call comes last among the
        // handler updates for this type.
        actionHandler.setAction(command);
    }

    /**
     * Shorthand for Void payloads; the converter named nullFunction is typed to yield Void, whose
     * only value is null.
     */
    private <T, E> void registerVoid(ActionType type, ValueAction<? super Void> command, EventSource<? extends OperationResultEvent<ActionType, Void, T, E>> source,
                                     EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal, ActionHandler<Void, T, E> actionHandler) {
        registerWithDefault(type, command, source, cancelSignal, actionHandler, Functions.<ParcelableTarget, Void>nullFunction());
    }

    @Override
    public ValueAction<? super WindowDescriptor> showWindowAction() {
        return showWindowHandler.getLazyAction();
    }

    /**
     * Plain registration for phone numbers; showPhoneNumberAction reaches the same handler from a
     * String.
     */
    @Override
    public void registerShowPhone(ActionType type,
                  ValueAction<? super PhoneNumberSource> command,
                  EventSource<? extends OperationResultEvent<ActionType, PhoneNumberSource, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, PhoneNumberSource>> cancelSignal) {
        register(type, command, source, cancelSignal, showPhoneHandler);
    }

    @Override
    public EventSource<OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>> clearCartEvents() {
        return clearCartHandler.getEventBus();
    }

    /**
     * Plain registration for a single article; the list screen is handled separately by
     * showArticlesHandler.
     */
    @Override
    public void registerShowArticle(ActionType type,
                  ValueAction<? super ArticleScreen> command,
                  EventSource<? extends OperationResultEvent<ActionType, ArticleScreen, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ArticleScreen>> cancelSignal) {
        register(type, command, source, cancelSignal, showArticleHandler);
    }

    /**
     * Builds a new mapped action on each call. A String is turned into a PhoneNumberSource by the
     * phone number factory and then passed to the phone handler's lazy action, bypassing dispatch.
     */
    @Override
    public ValueAction<? super String> showPhoneNumberAction() {
        return ActionCallbacks.mapped(showPhoneAction(), PhoneFactories.phoneNumberFactory());
    }

    @Override
    public EventSource<OperationResultEvent<ActionType, CancelRequest, Void, Void>> outerAccountLinkingEvents() {
        return outerAccountLinkingHandler.getEventBus();
    }

    @Override
    public void registerShowWebPage(ActionType type,
                  ValueAction<? super WebPageInfo> command,
                  EventSource<? extends OperationResultEvent<ActionType, WebPageInfo, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, WebPageInfo>> cancelSignal) {
        register(type, command, source, cancelSignal, showWebPageHandler);
    }

    /**
     * Void payload, so registration goes through registerVoid and the map entry converts targets
     * before the handler runs.
     */
    @Override
    public void registerDoNothing(ActionType type,
                  ValueAction<? super Void> command,
                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal) {
        registerVoid(type, command, source, cancelSignal, doNothingHandler);
    }

    /**
     * Logging path for the terms box; its propagator comes from sources.termsBoxEvents().
     */
    @Override
    public void registerTermsBox(ActionType type,
                  ValueAction<? super TermsBoxContract> command,
                  EventSource<? extends OperationResultEvent<ActionType, TermsBoxContract, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, TermsBoxContract>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, termsBoxHandler, sources.termsBoxEvents());
    }

    @Override
    public ValueAction<? super ShowLocationRequest> showLocationsAction() {
        return showLocationsHandler.getLazyAction();
    }

    /**
     * Plain registration for login requests; no logging wrapper and no conversion.
     */
    @Override
    public void registerLogin(ActionType type,
                  ValueAction<? super LoginRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, LoginRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, LoginRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, loginHandler);
    }

    @Override
    public void registerOuterAccountLinking(ActionType type,
                  ValueAction<? super CancelRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, CancelRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, CancelRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, outerAccountLinkingHandler);
    }

    /**
     * Void payload routed through registerVoid, like close window, do nothing and repeat
     * operation.
     */
    @Override
    public void registerWarningAction(ActionType type,
                  ValueAction<? super Void> command,
                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal) {
        registerVoid(type, command, source, cancelSignal, warningActionHandler);
    }

    /**
     * Plain registration for window descriptors; showActivity uses a separate handler with
     * IntentHolder payloads.
     */
    @Override
    public void registerShowWindow(ActionType type,
                  ValueAction<? super WindowDescriptor> command,
                  EventSource<? extends OperationResultEvent<ActionType, WindowDescriptor, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, WindowDescriptor>> cancelSignal) {
        register(type, command, source, cancelSignal, showWindowHandler);
    }

    public EventSource<OperationResultEvent<ActionType, ShowLocationRequest, Object, Object>> showLocationsEvents() {
        return showLocationsHandler.getEventBus();
    }

    /**
     * Returns the OperationEvents2 field, not this instance, even though this class also
     * implements EventSources.
     */
    public EventSources getEventSources() {
        return sources;
    }

    /**
     * Returns the same dispatcher instance on every call.
     */
    public ValueAction<ParcelableTarget> getDispatcher() {
        return dispatcher;
    }

    @Override
    public ValueAction<? super ProductDetailsAction> showProductDetailsAction() {
        return showProductDetailsHandler.getLazyAction();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>> selectEmbAppEvents() {
        return selectEmbAppHandler.getEventBus();
    }

    /**
     * Forwards every handler's constructed type, current action, event bus and cycle bus to the
     * given dispatcher, one register call per handler in a fixed order. The parameter shadows the
     * dispatcher field, so every call here goes to the argument. Handlers are forwarded whether or
     * not a register method on this instance was called for them.
     */
    public void registerInto(OperationEventDispatcher dispatcher) {
        dispatcher.registerShowWindow(showWindowHandler.getActionType(), showWindowHandler.getAction(), showWindowHandler.getEventBus(), showWindowHandler.getCycleBus());
        dispatcher.registerShowActivity(showActivityHandler.getActionType(), showActivityHandler.getAction(), showActivityHandler.getEventBus(), showActivityHandler.getCycleBus());
        dispatcher.registerCloseWindow(closeWindowHandler.getActionType(), closeWindowHandler.getAction(), closeWindowHandler.getEventBus(), closeWindowHandler.getCycleBus());
        dispatcher.registerShowWebPage(showWebPageHandler.getActionType(), showWebPageHandler.getAction(), showWebPageHandler.getEventBus(), showWebPageHandler.getCycleBus());
        dispatcher.registerShowPhone(showPhoneHandler.getActionType(), showPhoneHandler.getAction(), showPhoneHandler.getEventBus(), showPhoneHandler.getCycleBus());
        dispatcher.registerShowSms(showSmsHandler.getActionType(), showSmsHandler.getAction(), showSmsHandler.getEventBus(), showSmsHandler.getCycleBus());
        dispatcher.registerShowEmail(showEmailHandler.getActionType(), showEmailHandler.getAction(), showEmailHandler.getEventBus(), showEmailHandler.getCycleBus());
        dispatcher.registerDoNothing(doNothingHandler.getActionType(), doNothingHandler.getAction(), doNothingHandler.getEventBus(), doNothingHandler.getCycleBus());
        dispatcher.registerOpenEmbApp(openEmbAppHandler.getActionType(), openEmbAppHandler.getAction(), openEmbAppHandler.getEventBus(), openEmbAppHandler.getCycleBus());
        dispatcher.registerShowMenu(showMenuHandler.getActionType(), showMenuHandler.getAction(), showMenuHandler.getEventBus(), showMenuHandler.getCycleBus());
        dispatcher.registerShowCategory(showCategoryHandler.getActionType(), showCategoryHandler.getAction(), showCategoryHandler.getEventBus(), showCategoryHandler.getCycleBus());
        dispatcher.registerShowPlacesCategory(showPlacesCategoryHandler.getActionType(), showPlacesCategoryHandler.getAction(), showPlacesCategoryHandler.getEventBus(), showPlacesCategoryHandler.getCycleBus());
        dispatcher.registerLoadAction(loadActionHandler.getActionType(), loadActionHandler.getAction(), loadActionHandler.getEventBus(), loadActionHandler.getCycleBus());
        dispatcher.registerShowProductDetails(showProductDetailsHandler.getActionType(), showProductDetailsHandler.getAction(), showProductDetailsHandler.getEventBus(), showProductDetailsHandler.getCycleBus());
        dispatcher.registerProductCodeScan(productCodeScanHandler.getActionType(), productCodeScanHandler.getAction(), productCodeScanHandler.getEventBus(), productCodeScanHandler.getCycleBus());
        dispatcher.registerMessageBox(messageBoxHandler.getActionType(), messageBoxHandler.getAction(), messageBoxHandler.getEventBus(), messageBoxHandler.getCycleBus());
        dispatcher.registerShowLocations(showLocationsHandler.getActionType(), showLocationsHandler.getAction(), showLocationsHandler.getEventBus(), showLocationsHandler.getCycleBus());
        dispatcher.registerFillProfile(fillProfileHandler.getActionType(), fillProfileHandler.getAction(), fillProfileHandler.getEventBus(), fillProfileHandler.getCycleBus());
        dispatcher.registerWarningAction(warningActionHandler.getActionType(), warningActionHandler.getAction(), warningActionHandler.getEventBus(), warningActionHandler.getCycleBus());
        dispatcher.registerClearStaticContent(clearStaticContentHandler.getActionType(), clearStaticContentHandler.getAction(), clearStaticContentHandler.getEventBus(), clearStaticContentHandler.getCycleBus());
        dispatcher.registerClearCommandCache(clearCommandCacheHandler.getActionType(), clearCommandCacheHandler.getAction(), clearCommandCacheHandler.getEventBus(), clearCommandCacheHandler.getCycleBus());
        dispatcher.registerClearCart(clearCartHandler.getActionType(), clearCartHandler.getAction(), clearCartHandler.getEventBus(), clearCartHandler.getCycleBus());
        dispatcher.registerSendResponse(sendResponseHandler.getActionType(), sendResponseHandler.getAction(), sendResponseHandler.getEventBus(), sendResponseHandler.getCycleBus());
        dispatcher.registerTermsBox(termsBoxHandler.getActionType(), termsBoxHandler.getAction(), termsBoxHandler.getEventBus(), termsBoxHandler.getCycleBus());
        dispatcher.registerFillForm(fillFormHandler.getActionType(), fillFormHandler.getAction(), fillFormHandler.getEventBus(), fillFormHandler.getCycleBus());
        dispatcher.registerOuterAccountLinking(outerAccountLinkingHandler.getActionType(), outerAccountLinkingHandler.getAction(), outerAccountLinkingHandler.getEventBus(), outerAccountLinkingHandler.getCycleBus());
        dispatcher.registerOrderProduct(orderProductHandler.getActionType(), orderProductHandler.getAction(), orderProductHandler.getEventBus(), orderProductHandler.getCycleBus());
        dispatcher.registerShowArticle(showArticleHandler.getActionType(), showArticleHandler.getAction(), showArticleHandler.getEventBus(), showArticleHandler.getCycleBus());
        dispatcher.registerShowArticles(showArticlesHandler.getActionType(), showArticlesHandler.getAction(), showArticlesHandler.getEventBus(), showArticlesHandler.getCycleBus());
        dispatcher.registerShowFaqList(showFaqListHandler.getActionType(), showFaqListHandler.getAction(), showFaqListHandler.getEventBus(), showFaqListHandler.getCycleBus());
        dispatcher.registerSelectEmbApp(selectEmbAppHandler.getActionType(), selectEmbAppHandler.getAction(), selectEmbAppHandler.getEventBus(), selectEmbAppHandler.getCycleBus());
        dispatcher.registerRepeatOperation(repeatOperationHandler.getActionType(), repeatOperationHandler.getAction(), repeatOperationHandler.getEventBus(), repeatOperationHandler.getCycleBus());
        dispatcher.registerShowOffer(showOfferHandler.getActionType(), showOfferHandler.getAction(), showOfferHandler.getEventBus(), showOfferHandler.getCycleBus());
        dispatcher.registerLogin(loginHandler.getActionType(), loginHandler.getAction(), loginHandler.getEventBus(), loginHandler.getCycleBus());
        dispatcher.registerWebApp(webAppHandler.getActionType(), webAppHandler.getAction(), webAppHandler.getEventBus(), webAppHandler.getCycleBus());
    }

    /**
     * Lazy action of the embedded app selection handler; its events carry LocationAwareContext as
     * the result type.
     */
    @Override
    public ValueAction<? super SelectEmbAppState> selectEmbAppAction() {
        return selectEmbAppHandler.getLazyAction();
    }

    /**
     * Plain registration for URL list requests that clear static content.
     */
    @Override
    public void registerClearStaticContent(ActionType type,
                  ValueAction<? super UrlListRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, UrlListRequest, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, UrlListRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, clearStaticContentHandler);
    }

    public ValueAction<? super PhoneNumberSource> showPhoneAction() {
        return showPhoneHandler.getLazyAction();
    }

    /**
     * Logging path; results are propagated to sources.selectEmbAppEvents() as well as the handler
     * bus.
     */
    @Override
    public void registerSelectEmbApp(ActionType type,
                  ValueAction<? super SelectEmbAppState> command,
                  EventSource<? extends OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, SelectEmbAppState>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, selectEmbAppHandler, sources.selectEmbAppEvents());
    }

    /**
     * Logging path for load actions, with Timestamped payloads and ParcelableTarget results.
     */
    @Override
    public void registerLoadAction(ActionType type,
                  ValueAction<? super Timestamped> command,
                  EventSource<? extends OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Timestamped>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, loadActionHandler, sources.loadActionEvents());
    }

    /**
     * Plain registration for offers.
     */
    @Override
    public void registerShowOffer(ActionType type,
                  ValueAction<? super ShowOfferAction> command,
                  EventSource<? extends OperationResultEvent<ActionType, ShowOfferAction, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ShowOfferAction>> cancelSignal) {
        register(type, command, source, cancelSignal, showOfferHandler);
    }

    /**
     * Plain registration for product details.
     */
    @Override
    public void registerShowProductDetails(ActionType type,
                  ValueAction<? super ProductDetailsAction> command,
                  EventSource<? extends OperationResultEvent<ActionType, ProductDetailsAction, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ProductDetailsAction>> cancelSignal) {
        register(type, command, source, cancelSignal, showProductDetailsHandler);
    }

    /**
     * Void payload, routed through registerVoid.
     */
    @Override
    public void registerRepeatOperation(ActionType type,
                  ValueAction<? super Void> command,
                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, Void>> cancelSignal) {
        registerVoid(type, command, source, cancelSignal, repeatOperationHandler);
    }

    /**
     * Plain registration for email data.
     */
    @Override
    public void registerShowEmail(ActionType type,
                  ValueAction<? super EmailData> command,
                  EventSource<? extends OperationResultEvent<ActionType, EmailData, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, EmailData>> cancelSignal) {
        register(type, command, source, cancelSignal, showEmailHandler);
    }

    /**
     * Plain registration for form parameters.
     */
    @Override
    public void registerFillForm(ActionType type,
                  ValueAction<? super FillFormParams> command,
                  EventSource<? extends OperationResultEvent<ActionType, FillFormParams, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, FillFormParams>> cancelSignal) {
        register(type, command, source, cancelSignal, fillFormHandler);
    }

    /**
     * Plain registration for places categories, separate from showCategoryHandler.
     */
    @Override
    public void registerShowPlacesCategory(ActionType type,
                  ValueAction<? super CategoryFilterSettings> command,
                  EventSource<? extends OperationResultEvent<ActionType, CategoryFilterSettings, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, CategoryFilterSettings>> cancelSignal) {
        register(type, command, source, cancelSignal, showPlacesCategoryHandler);
    }

    /**
     * Plain registration for AccountTransaction2 payloads.
     */
    @Override
    public void registerWebApp(ActionType type,
                  ValueAction<? super AccountTransaction2> command,
                  EventSource<? extends OperationResultEvent<ActionType, AccountTransaction2, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, AccountTransaction2>> cancelSignal) {
        register(type, command, source, cancelSignal, webAppHandler);
    }

    /**
     * Plain registration; result events carry ButtonType2.
     */
    @Override
    public void registerSendResponse(ActionType type,
                  ValueAction<? super ParameterizedRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, ParameterizedRequest, ButtonType2, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, ParameterizedRequest>> cancelSignal) {
        register(type, command, source, cancelSignal, sendResponseHandler);
    }

    /**
     * Plain registration for intent holders.
     */
    @Override
    public void registerShowActivity(ActionType type,
                  ValueAction<? super IntentHolder> command,
                  EventSource<? extends OperationResultEvent<ActionType, IntentHolder, Void, Void>> source,
                  EventSource<? extends CycleEvent<ActionType, IntentHolder>> cancelSignal) {
        register(type, command, source, cancelSignal, showActivityHandler);
    }

    /**
     * Logging path; the only logging registration whose result and extra types are Object.
     */
    @Override
    public void registerShowLocations(ActionType type,
                  ValueAction<? super ShowLocationRequest> command,
                  EventSource<? extends OperationResultEvent<ActionType, ShowLocationRequest, Object, Object>> source,
                  EventSource<? extends CycleEvent<ActionType, ShowLocationRequest>> cancelSignal) {
        registerWithLogging(type, command, source, cancelSignal, showLocationsHandler, sources.showLocationsEvents());
    }

    /**
     * Fixes ActionEntry's key type to ActionType and passes the enum constant's name as the entry
     * name, for example "SHOW_MENU" for ActionType.SHOW_MENU.
     */
    private static class ActionHandler<P, T, E> extends
            ActionEntry<ActionType, P, T, E> {
        public ActionHandler(DestroyNotifier destroyNotifier,
                             StateRegistry stateRegistry, ActionType actionType,
                             SafeCycleNotifier cycleNotifier) {
            super(destroyNotifier, stateRegistry, actionType.name(), cycleNotifier);
        }
    }
}
