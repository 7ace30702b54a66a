/*
 * Builds the table of executable actions: execute registers one action creator and one static
 * callback per ActionType with the inherited registry, keyed by the type's name from keyOf. The
 * constructor only stores collaborators, so nothing is created until execute runs. At that point
 * several creators read shared state, such as the window context and the dialog manager. Most
 * creators are built inline, while the menu, locations, send-response and order-product creators
 * come from private helpers that wrap or chain other creators. Each static apply method passes the
 * type, the action and its two event sources to one OperationEventDispatcher method.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;

import app.actions.OperationEventDispatcher;
import app.comparators.Equalities;
import intents.IntentCaller;
import app.intent.callers.IntentLauncher;
import eu.pelravex.vas.matchers.Pair2;
import messagebox.MessageBoxActionCreator;
import accountlinking.OuterAccountLinkingActionCreator;
import app.webapp.WebAppActionCreator;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;

import eu.pelravex.vas.action.ActionListLoader;
import eu.pelravex.vas.action2.ActionCreatorFactory;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.ActionResult;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.ChainedAction;
import eu.pelravex.vas.action2.DefaultListenerRegistry;
import eu.pelravex.vas.action2.VoidAction;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.article.ArticleActionCreators;
import eu.pelravex.vas.article.ArticlesListActionCreator;
import eu.pelravex.vas.article.FaqListActionCreator;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.auth.DynamicLoginAction;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.cache.ClearCommandCacheTask;
import eu.pelravex.vas.cache.CommandFetcher;
import eu.pelravex.vas.cart.ClearCartOperation;
import eu.pelravex.vas.categories.CategoryFilter;
import eu.pelravex.vas.categories.PlacesCategoryFilter;
import eu.pelravex.vas.categories.PlacesFilterSettings;
import eu.pelravex.vas.categories.ShowFilterSettings;
import eu.pelravex.vas.categories2.CategoryActionCreator;
import eu.pelravex.vas.contact.DialAction;
import eu.pelravex.vas.contact.EmailActionCreator;
import eu.pelravex.vas.contact.SmsActionCreator;
import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.ContextProvider3;
import eu.pelravex.vas.embapp.OpenEmbAppActionCreator;
import eu.pelravex.vas.embapp.SelectEmbAppActionCreator;
import eu.pelravex.vas.field.FillFormRequest;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.intent.ShowActivityActionCreator;
import eu.pelravex.vas.intent.ShowWindowActionCreator;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.location2.ShowLocationActionCreator;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.menu2.MenuActionCreator;
import eu.pelravex.vas.menu2.MenuRequest;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.vas.navigation.BackgroundTask;
import eu.pelravex.vas.offer2.ShowOfferActionCreator;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.ProductExecutor;
import eu.pelravex.vas.product.ShowProductDetailsActionCreator;
import eu.pelravex.vas.profile.FillProfileAction;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.RequestBuilder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultMapper;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.response.ActionResponse;
import eu.pelravex.vas.sendresponse.SendResponseRequest;
import eu.pelravex.vas.sendresponse.SendResponseResult;
import eu.pelravex.vas.staticcache.CacheUpdateTask;
import eu.pelravex.vas.terms2.TermsListActionCreator;
import eu.pelravex.vas.web.WebPageAction;

import filters.FilterParams;

import operation.binding.Operation;
import operation.binding.ResultListener;

import parameters.ParameterizedRequest;

import oblerio.AppContext;

public class ActionConfigurator extends BaseActionExecutorFactory<ActionType, Object, OperationEventDispatcher> {
    /**
     * Lifecycle registry. It is passed to super and reused by the embedded-app, login and
     * order-product chain creators.
     */
    private StateRegistry lifecycle;
    private Activity activity;
    private CommandFetcher actionsFactory;
    private WindowActionFactory sessionStore;
    private IntentLauncher navigator;
    private IntentCaller mailSource;
    private IntentFactory productsSource;
    private AppContext appContext;
    private ActionCreatorFactory articleSource;
    private BackHandler embAppLoader;
    /**
     * Provides the context holder: SHOW_WINDOW reads the holder's current context once during
     * execute, while the order-product factory keeps the holder itself.
     */
    private ContextProvider3 actionsProvider;
    private ContextManager embAppConfig;
    /**
     * Shared by the OPEN_EMB_APP creator and by the embedded-app loading stage that ORDER_PRODUCT
     * runs first.
     */
    private ActionHolder orderConfig;
    private ValueAction<? super ActionResult> responseListener;
    /**
     * The product and offer event sources are always passed together, product events first, to the
     * catalogue and window creators registered in execute.
     */
    private EventSource<? extends IntentRequest> productEvents;
    private EventSource<? extends IntentRequest> offerEvents;
    /**
     * Wraps the menu and location creators; what gets registered is the wrapper it returns.
     */
    private DefaultListenerRegistry scanFilter;
    private ValueAction<? super LoginRequest> loginListener;
    /**
     * Login result stream. Only the LOGIN creator uses it, together with loginListener.
     */
    private EventSource<OperationResultEvent<AuthActions.AuthError, LoginRequest, Void, Void>> loginEvents;

    /**
     * Stores each collaborator as given, with no checks and no side effects. uniquePrefix is not
     * kept here; it goes only to the superclass, together with the default equality from
     * Equalities.
     */
    public ActionConfigurator(StateRegistry lifecycle, String uniquePrefix, CommandFetcher actionsFactory, ContextProvider3 actionsProvider, BackHandler embAppLoader,
                              IntentFactory productsSource, IntentLauncher navigator,
                              IntentCaller mailSource, AppContext appContext, ContextManager embAppConfig,
                              ActionHolder orderConfig, ValueAction<? super ActionResult> responseListener,
                              EventSource<? extends IntentRequest> productEvents, EventSource<? extends IntentRequest> offerEvents, DefaultListenerRegistry scanFilter,
                              ActionCreatorFactory articleSource, ValueAction<? super LoginRequest> loginListener, EventSource<OperationResultEvent<AuthActions.AuthError, LoginRequest, Void, Void>> loginEvents,
                              Activity activity, WindowActionFactory sessionStore) {
        super(lifecycle, uniquePrefix, Equalities.defaultEquality());
        this.lifecycle = lifecycle;
        this.actionsFactory = actionsFactory;
        this.actionsProvider = actionsProvider;
        this.embAppLoader = embAppLoader;
        this.productsSource = productsSource;
        this.sessionStore = sessionStore;
        this.navigator = navigator;
        this.mailSource = mailSource;
        this.appContext = appContext;
        this.embAppConfig = embAppConfig;
        this.orderConfig = orderConfig;
        this.responseListener = responseListener;
        this.productEvents = productEvents;
        this.offerEvents = offerEvents;
        this.scanFilter = scanFilter;
        this.articleSource = articleSource;
        this.loginListener = loginListener;
        this.loginEvents = loginEvents;
        this.activity = activity;
    }

    @Override
    protected String keyOf(ActionType item) {
        // The registry key is the constant's declared name, so ActionType.SHOW_MENU yields
        // "SHOW_MENU"; renaming a constant changes its key.
        return item.name();
    }

    @Override
    public void execute(final OperationEventDispatcher eventListener) {
        // Four types share VoidAction.Factory: scan, do-nothing, warning and repeat-operation.
        // They differ only in which static callback routes their events.
        registerAction(ActionType.PRODUCT_CODE_SCAN, eventListener, new VoidAction.Factory(), ActionConfigurator::applyScanProductCode);
        registerAction(ActionType.LOAD_ACTION, eventListener, new ActionListLoader(appContext), ActionConfigurator::applyLoadAction);
        // The send-response creator is an anonymous RequestBuilder; see sendResponseAction.
        registerAction(ActionType.SEND_RESPONSE, eventListener, sendResponseAction(), ActionConfigurator::applySendResponse);
        registerAction(ActionType.TERMS_BOX, eventListener, new TermsListActionCreator(navigator), ActionConfigurator::applyTermsBox);
        // The dialog manager is fetched from appContext now and handed to the creator together
        // with the activity.
        registerAction(ActionType.MESSAGE_BOX, eventListener, new MessageBoxActionCreator(appContext.getDialogManager(), activity), ActionConfigurator::applyMessageBox);
        registerAction(ActionType.CLEAR_COMMAND_CACHE, eventListener, new ClearCommandCacheTask.TaskFactory(actionsFactory), ActionConfigurator::applyClearCommandCache);
        registerAction(ActionType.CLEAR_STATIC_CONTENT, eventListener, new CacheUpdateTask.CacheUpdateTaskFactory(activity), ActionConfigurator::applyClearStaticContent);
        registerAction(ActionType.CLOSE_WINDOW, eventListener, new BackgroundTask.CallbackFactory(embAppLoader), ActionConfigurator::applyCloseWindow);
        registerAction(ActionType.DO_NOTHING, eventListener, new VoidAction.Factory(), ActionConfigurator::applyDoNothing);
        registerAction(ActionType.FILL_FORM, eventListener, new FillFormRequest(navigator), ActionConfigurator::applyFillForm);
        registerAction(ActionType.FILL_PROFILE, eventListener, new FillProfileAction(navigator), ActionConfigurator::applyFillProfile);
        // This creator receives responseListener, so embedded-app results reach the same listener
        // that was given to the constructor.
        registerAction(ActionType.OPEN_EMB_APP, eventListener, new OpenEmbAppActionCreator(embAppConfig,
                lifecycle, responseListener, orderConfig), ActionConfigurator::applyOpenEmbApp);
        // Kept in a local so the same constant serves both as the registration key and as the type
        // handed to the creator.
        ActionType SHOW_CATEGORY_TYPE = ActionType.SHOW_CATEGORY;
        registerAction(SHOW_CATEGORY_TYPE, eventListener, new CategoryActionCreator<>(productsSource, ActivityScreen.PRODUCTS_LIST, SHOW_CATEGORY_TYPE
                , productEvents, offerEvents, appContext
                , (pair) -> createCategoryFilter(pair)
        ), ActionConfigurator::applyShowCategory);
        ActionType SHOW_PLACES_CATEGORY_TYPE = ActionType.SHOW_PLACES_CATEGORY;
        registerAction(SHOW_PLACES_CATEGORY_TYPE, eventListener, new CategoryActionCreator<>(productsSource, ActivityScreen.PLACES_LIST,
                SHOW_PLACES_CATEGORY_TYPE, productEvents, offerEvents, appContext,
                (pair) -> productCategoryMapper(pair)), ActionConfigurator::applyShowPlacesCategory);
        registerAction(ActionType.SHOW_EMAIL, eventListener, new EmailActionCreator(mailSource), ActionConfigurator::applyShowEmail);
        registerAction(ActionType.SHOW_LOCATIONS, eventListener, locationsAction(), ActionConfigurator::applyShowLocations);
        registerAction(ActionType.SHOW_MENU, eventListener, menuAction(), ActionConfigurator::applyShowMenu);
        registerAction(ActionType.SHOW_PHONE, eventListener, new DialAction.Factory(activity), ActionConfigurator::applyShowPhone);
        registerAction(ActionType.SHOW_PRODUCT_DETAILS, eventListener, new ShowProductDetailsActionCreator(productsSource, productEvents, offerEvents), ActionConfigurator::applyShowProductDetails);
        registerAction(ActionType.SHOW_SMS, eventListener, new SmsActionCreator(mailSource), ActionConfigurator::applyShowSms);
        registerAction(ActionType.SHOW_WEB_PAGE, eventListener, new WebPageAction.WebPageActionCreator(activity), ActionConfigurator::applyShowWebPage);
        // The context is read from the holder once, here, and that object is passed to the creator
        // along with the current window settings.
        registerAction(ActionType.SHOW_WINDOW, eventListener, new ShowWindowActionCreator(productsSource, productEvents, offerEvents,
                actionsProvider.getContextHolder().getContext(), appContext.getWindowSettings()), ActionConfigurator::applyShowWindow);
        // SHOW_ACTIVITY pairs with applyExchange. The callback is chosen by this method reference
        // alone, so routing changes belong on this line.
        registerAction(ActionType.SHOW_ACTIVITY, eventListener, new ShowActivityActionCreator(mailSource, activity), ActionConfigurator::applyExchange);
        registerAction(ActionType.WARNING_ACTION, eventListener, new VoidAction.Factory(), ActionConfigurator::applyWarning);
        registerAction(ActionType.CLEAR_CART, eventListener, new ClearCartOperation(appContext), ActionConfigurator::applyClearCart);
        registerAction(ActionType.OUTER_ACCOUNT_LINKING, eventListener, new OuterAccountLinkingActionCreator(navigator), ActionConfigurator::applyOuterAccountLinking);
        // Two-stage creator: it loads the embedded-app context, then orders the product; see
        // orderProductAction.
        registerAction(ActionType.ORDER_PRODUCT, eventListener, orderProductAction(), ActionConfigurator::applyOrderProduct);
        registerAction(ActionType.SHOW_ARTICLES, eventListener, new ArticlesListActionCreator(productsSource, productEvents, offerEvents), ActionConfigurator::applyShowArticles);
        registerAction(ActionType.SHOW_FAQ_LIST, eventListener, new FaqListActionCreator(productsSource, productEvents, offerEvents), ActionConfigurator::applyShowFaqList);
        registerAction(ActionType.SHOW_ARTICLE, eventListener, ArticleActionCreators.createActionCreator(productsSource, productEvents, offerEvents, articleSource), ActionConfigurator::applyShowArticle);
        registerAction(ActionType.SELECT_EMB_APP, eventListener, new SelectEmbAppActionCreator(navigator), ActionConfigurator::applySelectEmbApp);
        registerAction(ActionType.REPEAT_OPERATION, eventListener, new VoidAction.Factory(), ActionConfigurator::applyRepeatOperation);
        registerAction(ActionType.SHOW_OFFER, eventListener, new ShowOfferActionCreator(productsSource, productEvents, offerEvents), ActionConfigurator::applyShowOffer);
        // Login requests go out through loginListener, and the outcomes are observed on
        // loginEvents.
        registerAction(ActionType.LOGIN, eventListener, new DynamicLoginAction(loginListener, loginEvents, lifecycle), ActionConfigurator::applyLogin);
        registerAction(ActionType.WEB_APP, eventListener, new WebAppActionCreator(productsSource, productEvents, offerEvents), ActionConfigurator::applyWebApp);
    }

    /**
     * SHOW_MENU registers the wrapper returned by scanFilter, not the bare MenuActionCreator.
     */
    private WindowActionCreator<? super MenuRequest, ? extends Void, ? extends Void> menuAction() {
        return scanFilter.wrapActionCreator(new MenuActionCreator(productsSource, productEvents, offerEvents));
    }

    /**
     * SHOW_LOCATIONS registers the location wrapper from scanFilter around a creator that only
     * gets the navigator.
     */
    private WindowActionCreator<? super ShowLocationRequest, ?, ?> locationsAction() {
        return scanFilter.wrapLocationCreator(new ShowLocationActionCreator(navigator));
    }

    /**
     * The operation yields SendResponseResult while listeners expect ActionResponse. ResultMapper
     * bridges the two in createAction, and Functions.nullSource() is handed to the builder as its
     * source.
     */
    private WindowActionCreator<ParameterizedRequest, ActionResponse, Void> sendResponseAction() {
        return new RequestBuilder<ParameterizedRequest, ActionResponse, SendResponseResult, Void>(appContext, SendResponseResult.class, Functions.nullSource()) {
            @Override
            protected ValueAction<? super ParameterizedRequest> createAction(Operation<ServiceOperation, SendResponseResult> operation
                    , RequestContext context
                    , String share
                    , ResultListener<? super ActionResponse> listener) {
                // The executor gets its errors from the request context, builds each request with
                // SendResponseRequest::new, and is named by suffixing share. For example, share
                // "42" gives "send_response_executor42", so each share gets its own executor name.
                return context.getErrors().createExecutor(operation, ActionAdapters.wrap(listener, ResultMapper.instance())
                        , SendResponseRequest::new, "send_response_executor" + share);
            }
        };
    }

    /**
     * Builds a ChainedAction whose first stage loads the embedded-app context from orderConfig and
     * whose second stage runs the product executor.
     */
    private WindowActionCreator<OrderProduct, Void, Void> orderProductAction() {

        // Second stage: a ProductExecutor factory built from the session store, the context
        // holder, appContext and the navigator.
        final ProductExecutor.Factory<OrderProduct>
                orderProductStartOperation = new ProductExecutor.Factory<OrderProduct>(
                sessionStore,
                actionsProvider.getContextHolder(),
                appContext, navigator) {
            @Override
            protected ProductConsumer<? super OrderProduct> createExecutor(ProductExecutor<OrderProduct> POrderProductExecutor, WindowActionFactory sessionStore, ContextData contextHolder, String share, IntentLauncher navigator, AppContext appContext) {
                // The consumer is created by ProductServices from the executor, session store,
                // share, navigator and appContext.
                return ProductServices.createProductProvider(POrderProductExecutor, sessionStore, share, navigator, appContext);
            }
        };

        // First stage. It is keyed by a fixed string, so every chain built by this method uses the
        // same key for it.
        final WindowActionCreator dynamicallyUpdateContext = CallWindowFactories.embAppContextCreator(orderConfig,
                lifecycle,
                "DefaultActionsConfiguration.EMB_APP_LOAD_BEFORE_ORDER_PRODUCT");

        // loads the embedded app context first, then starts ordering the product
        final WindowActionCreator<OrderProduct, Void, Void> orderProductAction = new ChainedAction<>
                (dynamicallyUpdateContext
                , orderProductStartOperation
                , Functions.nullFunction()
                , Functions.<OrderProduct>identity()
                , ContextConverter.getConverter()
                , Functions.secondSelector()
                , Functions.secondSelector()
                , lifecycle, "DefaultActionsConfiguration.ORDER_PRODUCT_WITH_EMBAPP_LOADING_ACTION");
        // ORDER_PRODUCT registers this chain, never the bare product factory, so the embedded-app
        // loading stage always runs first.
        return orderProductAction;
    }

    /**
     * Copies the category id and name from the first element and takes the filter params from the
     * second. For example, id 7, name "Food" and params P give PlacesCategoryFilter(7, "Food", P).
     * A null pair.first throws NullPointerException.
     */
    private static PlacesFilterSettings productCategoryMapper(Pair2<PlacesFilterSettings, FilterParams> pair) {
        return new PlacesCategoryFilter(pair.first.getCategoryId(), pair.first.getName(), pair.second);
    }

    /**
     * Same copy as productCategoryMapper, but it builds a CategoryFilter for the products list.
     */
    private static ShowFilterSettings createCategoryFilter(Pair2<ShowFilterSettings, FilterParams> pair) {
        return new CategoryFilter(pair.first.getCategoryId(), pair.first.getName(), pair.second);
    }

    /**
     * Callback only for SELECT_EMB_APP. Like every apply method, it takes raw ValueAction and
     * EventSource types, so no generic checks happen on the forwarded values.
     */
    private static void applySelectEmbApp(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchProfileResult(type, value , source, errorSource);
    }

    /**
     * Callback only for WEB_APP.
     */
    private static void applyWebApp(final ActionType type,final OperationEventDispatcher eventDispatcher,final ValueAction value,final EventSource source,final EventSource errorSource) {
        eventDispatcher.dispatchCurrencyResult(type,value,source,errorSource);
    }

    /**
     * Callback only for SHOW_OFFER.
     */
    private static void applyShowOffer(final ActionType type, final OperationEventDispatcher eventDispatcher, final ValueAction value , final EventSource source , final EventSource errorSource) {
        eventDispatcher.dispatchBalanceResult(type , value , source , errorSource);
    }

    /**
     * Callback only for REPEAT_OPERATION.
     */
    private static void applyRepeatOperation(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchTokenResult(type, value , source, errorSource);
    }

    /**
     * Callback only for SHOW_ARTICLE.
     */
    private static void applyShowArticle(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchTransferResult(type, value , source, errorSource);
    }

    /**
     * Callback only for SHOW_FAQ_LIST.
     */
    private static void applyShowFaqList(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchRateResult(type, value , source, errorSource);
    }

    /**
     * Callback only for SHOW_ARTICLES.
     */
    private static void applyShowArticles(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchFeeResult(type, value , source, errorSource);
    }

    /**
     * Callback only for ORDER_PRODUCT, which receives the chained action.
     */
    private static void applyOrderProduct(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchLimitResult(type, value , source, errorSource);
    }

    /**
     * Callback only for OUTER_ACCOUNT_LINKING.
     */
    private static void applyOuterAccountLinking(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchStatementResult(type, value , source, errorSource);
    }

    /**
     * Callback only for CLEAR_CART.
     */
    private static void applyClearCart(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchReceiptResult(type , value , source , errorSource);
    }

    /**
     * Callback only for WARNING_ACTION.
     */
    private static void applyWarning(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchNotification(type,value,source,errorSource);
    }

    /**
     * Callback only for SHOW_ACTIVITY.
     */
    private static void applyExchange(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchLocationResult(type,value,source,errorSource);
    }

    /**
     * Callback only for SHOW_WINDOW.
     */
    private static void applyShowWindow(final ActionType type, final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchOfferResult(type, value, source , errorSource);
    }

    /**
     * Callback only for SHOW_WEB_PAGE.
     */
    private static void applyShowWebPage(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchAccountResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_SMS.
     */
    private static void applyShowSms(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchTicketResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_PRODUCT_DETAILS.
     */
    private static void applyShowProductDetails(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchCatalogResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SEND_RESPONSE.
     */
    private static void applySendResponse(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchVerificationResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_PHONE.
     */
    private static void applyShowPhone(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchPaymentResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_MENU.
     */
    private static void applyShowMenu(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchDocumentResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_LOCATIONS.
     */
    private static void applyShowLocations(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchDeviceResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_EMAIL.
     */
    private static void applyShowEmail(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchAlertResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_PLACES_CATEGORY.
     */
    private static void applyShowPlacesCategory(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchBeneficiaryResult(type, value, source, errorSource);
    }

    /**
     * Callback only for SHOW_CATEGORY.
     */
    private static void applyShowCategory(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchHistoryResult(type, value, source, errorSource);
    }

    /**
     * Callback only for OPEN_EMB_APP.
     */
    private static void applyOpenEmbApp(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchCheckoutResult(type, value, source, errorSource);
    }

    /**
     * Callback only for FILL_PROFILE.
     */
    private static void applyFillProfile(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchScheduleResult(type, value, source, errorSource);
    }

    /**
     * Callback only for FILL_FORM.
     */
    private static void applyFillForm(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchSettingsResult(type, value, source, errorSource);
    }

    /**
     * Callback only for DO_NOTHING.
     */
    private static void applyDoNothing(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchVoidResult(type, value, source, errorSource);
    }

    /**
     * Callback only for CLOSE_WINDOW.
     */
    private static void applyCloseWindow(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchSignatureResult(type, value, source, errorSource);
    }

    /**
     * Callback only for CLEAR_STATIC_CONTENT.
     */
    private static void applyClearStaticContent(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchRecipientResult(type, value, source, errorSource);
    }

    /**
     * Callback only for CLEAR_COMMAND_CACHE.
     */
    private static void applyClearCommandCache(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchProductResult(type, value, source, errorSource);
    }

    /**
     * Callback only for MESSAGE_BOX.
     */
    private static void applyMessageBox(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchSessionResult(type, value, source, errorSource);
    }

    /**
     * Callback only for TERMS_BOX.
     */
    private static void applyTermsBox(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchCardResult(type, value, source, errorSource);
    }

    /**
     * Callback only for LOGIN.
     */
    private static void applyLogin(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchLoanResult(type, value, source, errorSource);
    }

    /**
     * Callback only for LOAD_ACTION.
     */
    private static void applyLoadAction(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchContactResult(type, value, source, errorSource);
    }

    /**
     * Callback only for PRODUCT_CODE_SCAN.
     */
    private static void applyScanProductCode(final ActionType type,final OperationEventDispatcher eventDispatcher, final ValueAction value, final EventSource source, final EventSource errorSource) {
        eventDispatcher.dispatchScanResult(type, value, source, errorSource);
    }
}
