/*
 * Declares one dispatch method per result value type, all with the same four-parameter shape: an
 * ActionType, an observer typed ValueAction<? super T>, a source of OperationResultEvent whose
 * second type argument is T, and a source of CycleEvent keyed by ActionType and the same T. Tying
 * T across the last three parameters makes the compiler reject an observer or source built for
 * another value type. The ? extends bounds let callers pass sources typed for subclasses of the
 * event types. Most methods fix the third and fourth event type arguments to Void; the exceptions
 * are noted on their methods.
 */
package app.actions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.ParcelableTarget;

import eu.pelravex.vas.contact.PhoneNumberSource;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.article.ArticlesListScreen;
import eu.pelravex.vas.article.FaqListScreen;
import eu.pelravex.vas.web.WebPageInfo;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.auth.LoginRequest;
import app.cancel.CancelData;
import eu.pelravex.vas.navigation.WindowDescriptor;
import eu.pelravex.vas.staticcache.UrlListRequest;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.menu2.MenuRequest;
import app.session.SessionTimeoutData;
import clock.Timestamped;
import eu.pelravex.vas.categories.ShowFilterSettings;
import eu.pelravex.vas.offer2.ShowOfferAction;
import eu.pelravex.vas.cache.CommandCacheRequest;
import eu.pelravex.vas.product.ProductDetailsAction;
import eu.pelravex.vas.field.FillFormParams;
import eu.pelravex.vas.categories.CategoryFilterSettings;
import app.webapp.WebAppRequest;
import eu.pelravex.vas.reload.ButtonType2;
import parameters.ParameterizedRequest;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.payment.OperationPayment;
import eu.pelravex.vas.payment.PaymentConfirmation;
import eu.pelravex.vas.payment.PaymentSubmission;
import app.profile.WebAppProfileData;

/**
 * Interface for action result/cycle event dispatchers.
 */
public interface OperationEventDispatcher
{
    /**
     * T is WindowDescriptor and the event's third type argument is LocationAwareContext;
     * EventSources.transferEvents and ObserverSources.transferObserver both have matching types.
     */
    void dispatchTransferResult(ActionType actionType, ValueAction<? super WindowDescriptor> observer,
                                EventSource<? extends OperationResultEvent<ActionType, WindowDescriptor, LocationAwareContext, Void>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, WindowDescriptor>> cycleSource);

    /**
     * T is OperationPayment, the bound of ObserverSources.cancelObserver.
     */
    void dispatchTransactionResult(ActionType actionType, ValueAction<? super OperationPayment> observer,
                                   EventSource<? extends OperationResultEvent<ActionType, OperationPayment, Void, Void>> eventSource,
                                   EventSource<? extends CycleEvent<ActionType, OperationPayment>> cycleSource);

    /**
     * FaqListScreen here, ArticlesListScreen in dispatchRateResult and ArticleScreen in
     * dispatchFeeResult are separate type arguments, so an observer for one fits another only if
     * its type is a supertype of the one required.
     */
    void dispatchStatementResult(ActionType actionType, ValueAction<? super FaqListScreen> observer,
                                 EventSource<? extends OperationResultEvent<ActionType, FaqListScreen, Void, Void>> eventSource,
                                 EventSource<? extends CycleEvent<ActionType, FaqListScreen>> cycleSource);

    /**
     * Generics are invariant, so a CycleEvent<ActionType, FaqListScreen> source is rejected here
     * even if FaqListScreen were a subclass of ArticlesListScreen; the ? extends bound only admits
     * subclasses of CycleEvent itself with exactly these arguments.
     */
    void dispatchRateResult(ActionType actionType, ValueAction<? super ArticlesListScreen> observer,
                            EventSource<? extends OperationResultEvent<ActionType, ArticlesListScreen, Void, Void>> eventSource,
                            EventSource<? extends CycleEvent<ActionType, ArticlesListScreen>> cycleSource);

    /**
     * An observer declared as ValueAction<Object> also satisfies ? super ArticleScreen, since
     * Object is a supertype of every value type.
     */
    void dispatchFeeResult(ActionType actionType, ValueAction<? super ArticleScreen> observer,
                           EventSource<? extends OperationResultEvent<ActionType, ArticleScreen, Void, Void>> eventSource,
                           EventSource<? extends CycleEvent<ActionType, ArticleScreen>> cycleSource);

    /**
     * The actionType argument has the same type that both sources carry as their first type
     * argument.
     */
    void dispatchDeviceResult(ActionType actionType, ValueAction<? super PhoneNumberSource> observer,
                              EventSource<? extends OperationResultEvent<ActionType, PhoneNumberSource, Void, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, PhoneNumberSource>> cycleSource);

    /**
     * OrderProduct result; ObserverSources.serviceObserver has the matching bound.
     */
    void dispatchDocumentResult(ActionType actionType, ValueAction<? super OrderProduct> observer,
                                EventSource<? extends OperationResultEvent<ActionType, OrderProduct, Void, Void>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, OrderProduct>> cycleSource);

    /**
     * ObserverSources.statusObserver matches this method, while EventSources.statusEvents carries
     * Timestamped and fits dispatchStatusResult instead.
     */
    void dispatchProductResult(ActionType actionType, ValueAction<? super ProductDetailsAction> observer,
                               EventSource<? extends OperationResultEvent<ActionType, ProductDetailsAction, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, ProductDetailsAction>> cycleSource);

    /**
     * CategoryFilterSettings result, matched by ObserverSources.limitObserver.
     */
    void dispatchCatalogResult(ActionType actionType, ValueAction<? super CategoryFilterSettings> observer,
                               EventSource<? extends OperationResultEvent<ActionType, CategoryFilterSettings, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, CategoryFilterSettings>> cycleSource);

    /**
     * The only method whose third and fourth event type arguments are Object rather than Void;
     * because generics are invariant, a source of OperationResultEvent<ActionType,
     * TermsBoxContract, Void, Void> does not fit. ObserverSources.regionObserver has the matching
     * observer bound.
     */
    void dispatchSettingsResult(ActionType actionType, ValueAction<? super TermsBoxContract> observer,
                                EventSource<? extends OperationResultEvent<ActionType, TermsBoxContract, Object, Object>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, TermsBoxContract>> cycleSource);

    /**
     * T is LoginRequest; both trailing event type arguments are Void.
     */
    void dispatchVerificationResult(ActionType actionType, ValueAction<? super LoginRequest> observer,
                               EventSource<? extends OperationResultEvent<ActionType, LoginRequest, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, LoginRequest>> cycleSource);

    /**
     * ShowFilterSettings here and CategoryFilterSettings in dispatchCatalogResult are distinct
     * bounds, so one observer serves both only if it is typed for a common supertype.
     */
    void dispatchHistoryResult(ActionType actionType, ValueAction<? super ShowFilterSettings> observer,
                               EventSource<? extends OperationResultEvent<ActionType, ShowFilterSettings, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, ShowFilterSettings>> cycleSource);

    void dispatchCurrencyResult(ActionType actionType, ValueAction<? super WebAppRequest> observer,
                                EventSource<? extends OperationResultEvent<ActionType, WebAppRequest, Void, Void>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, WebAppRequest>> cycleSource);

    void dispatchBeneficiaryResult(ActionType actionType, ValueAction<? super UrlListRequest> observer,
                                   EventSource<? extends OperationResultEvent<ActionType, UrlListRequest, Void, Void>> eventSource,
                                   EventSource<? extends CycleEvent<ActionType, UrlListRequest>> cycleSource);

    /**
     * ShowLocationRequest result, matched by ObserverSources.vehicleObserver.
     */
    void dispatchAlertResult(ActionType actionType, ValueAction<? super ShowLocationRequest> observer,
                             EventSource<? extends OperationResultEvent<ActionType, ShowLocationRequest, Void, Void>> eventSource,
                             EventSource<? extends CycleEvent<ActionType, ShowLocationRequest>> cycleSource);

    /**
     * The event's third type argument is ParameterizedRequest, so sources whose third argument is
     * Void do not fit.
     */
    void dispatchProfileResult(ActionType actionType, ValueAction<? super WebAppProfileData> observer,
                               EventSource<? extends OperationResultEvent<ActionType, WebAppProfileData, ParameterizedRequest, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, WebAppProfileData>> cycleSource);

    void dispatchOfferResult(ActionType actionType, ValueAction<? super ShowOfferAction> observer,
                             EventSource<? extends OperationResultEvent<ActionType, ShowOfferAction, Void, Void>> eventSource,
                             EventSource<? extends CycleEvent<ActionType, ShowOfferAction>> cycleSource);

    /**
     * CommandCacheRequest result, matched by ObserverSources.timeoutObserver.
     */
    void dispatchReminderResult(ActionType actionType, ValueAction<? super CommandCacheRequest> observer,
                                EventSource<? extends OperationResultEvent<ActionType, CommandCacheRequest, Void, Void>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, CommandCacheRequest>> cycleSource);

    /**
     * Lacks the Result suffix of its neighbours but has the same shape; MenuRequest matches
     * ObserverSources.purchaseObserver.
     */
    void dispatchNotification(ActionType actionType, ValueAction<? super MenuRequest> observer,
                              EventSource<? extends OperationResultEvent<ActionType, MenuRequest, Void, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, MenuRequest>> cycleSource);

    /**
     * FillProfileRequest result; EventSources.balanceEvents and ObserverSources.balanceObserver
     * both fit.
     */
    void dispatchBalanceResult(ActionType actionType, ValueAction<? super FillProfileRequest> observer,
                               EventSource<? extends OperationResultEvent<ActionType, FillProfileRequest, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, FillProfileRequest>> cycleSource);

    /**
     * The event's fourth type argument is EmbAppSelectionResult, matching
     * EventSources.checkoutEvents.
     */
    void dispatchCheckoutResult(ActionType actionType, ValueAction<? super ChainedActionCreator> observer,
                                EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> eventSource,
                                EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cycleSource);

    /**
     * Same T as dispatchCheckoutResult but with a Void fourth argument, matching
     * EventSources.purchaseEvents; ObserverSources.checkoutObserver fits both methods, because the
     * observer bound involves only T.
     */
    void dispatchPaymentResult(ActionType actionType, ValueAction<? super ChainedActionCreator> observer,
                               EventSource<? extends OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, ChainedActionCreator>> cycleSource);

    /**
     * CancelData result, matching EventSources.cancelEvents.
     */
    void dispatchCancelResult(ActionType actionType, ValueAction<? super CancelData> observer,
                              EventSource<? extends OperationResultEvent<ActionType, CancelData, Void, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, CancelData>> cycleSource);

    /**
     * WebPageInfo result; EventSources.updateTokenEvents and ObserverSources.updateObserver both
     * fit.
     */
    void dispatchTokenResult(ActionType actionType, ValueAction<? super WebPageInfo> observer,
                             EventSource<? extends OperationResultEvent<ActionType, WebPageInfo, Void, Void>> eventSource,
                             EventSource<? extends CycleEvent<ActionType, WebPageInfo>> cycleSource);

    /**
     * The third type argument is ParcelableTarget, matching EventSources.timeoutEvents.
     */
    void dispatchSessionResult(ActionType actionType, ValueAction<? super SessionTimeoutData> observer,
                               EventSource<? extends OperationResultEvent<ActionType, SessionTimeoutData, ParcelableTarget, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, SessionTimeoutData>> cycleSource);

    /**
     * PaymentConfirmation here and PaymentSubmission in dispatchSignatureResult are separate
     * bounds, like OperationPayment in dispatchTransactionResult.
     */
    void dispatchReceiptResult(ActionType actionType, ValueAction<? super PaymentConfirmation> observer,
                               EventSource<? extends OperationResultEvent<ActionType, PaymentConfirmation, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, PaymentConfirmation>> cycleSource);

    void dispatchSignatureResult(ActionType actionType, ValueAction<? super PaymentSubmission> observer,
                                 EventSource<? extends OperationResultEvent<ActionType, PaymentSubmission, Void, Void>> eventSource,
                                 EventSource<? extends CycleEvent<ActionType, PaymentSubmission>> cycleSource);

    void dispatchTicketResult(ActionType actionType, ValueAction<? super FillFormParams> observer,
                              EventSource<? extends OperationResultEvent<ActionType, FillFormParams, Void, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, FillFormParams>> cycleSource);

    void dispatchLoanResult(ActionType actionType, ValueAction<? super ButtonType2> observer,
                            EventSource<? extends OperationResultEvent<ActionType, ButtonType2, Void, Void>> eventSource,
                            EventSource<? extends CycleEvent<ActionType, ButtonType2>> cycleSource);

    /**
     * Timestamped with ParcelableTarget third, matching EventSources.statusEvents.
     */
    void dispatchStatusResult(ActionType actionType, ValueAction<? super Timestamped> observer,
                              EventSource<? extends OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, Timestamped>> cycleSource);

    /**
     * Void cannot be instantiated, so the only value these observers and events can carry for T is
     * null. This method and the four after it have identical parameter types and differ only in
     * name.
     */
    void dispatchEmptyResult(ActionType actionType, ValueAction<? super Void> observer,
                             EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
                             EventSource<? extends CycleEvent<ActionType, Void>> cycleSource);

    /**
     * Same signature as dispatchEmptyResult; the argument types cannot tell these apart, so the
     * method name the caller picks is all that selects the implementation.
     */
    void dispatchNoValueResult(ActionType actionType, ValueAction<? super Void> observer,
                               EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, Void>> cycleSource);

    void dispatchSignalResult(ActionType actionType, ValueAction<? super Void> observer,
                              EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
                              EventSource<? extends CycleEvent<ActionType, Void>> cycleSource);

    void dispatchTriggerResult(ActionType actionType, ValueAction<? super Void> observer,
                               EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
                               EventSource<? extends CycleEvent<ActionType, Void>> cycleSource);

    void dispatchCompletionResult(ActionType actionType, ValueAction<? super Void> observer,
                                  EventSource<? extends OperationResultEvent<ActionType, Void, Void, Void>> eventSource,
                                  EventSource<? extends CycleEvent<ActionType, Void>> cycleSource);
}
