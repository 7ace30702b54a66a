/*
 * Declares accessors for eight streams of operation result events, all keyed by ActionType in the
 * first type argument. Each stream's full type matches the event-source parameter of one
 * OperationEventDispatcher method, so it can be passed straight in; the notes below name that
 * method where the accessor name does not show it.
 */
package app.actions;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.navigation.WindowDescriptor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.web.WebPageInfo;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import clock.Timestamped;
import app.cancel.CancelData;
import app.session.SessionTimeoutData;

/**
 * Interface for internal event sources.
 */
public interface EventSources
{
    EventSource<OperationResultEvent<ActionType, CancelData, Void, Void>> cancelEvents();

    EventSource<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> checkoutEvents();

    EventSource<OperationResultEvent<ActionType, WindowDescriptor, LocationAwareContext, Void>> transferEvents();

    EventSource<OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>> statusEvents();

    /**
     * Its type arguments match dispatchSessionResult, including ParcelableTarget in third place.
     */
    EventSource<OperationResultEvent<ActionType, SessionTimeoutData, ParcelableTarget, Void>> timeoutEvents();

    /**
     * Matches dispatchPaymentResult; it differs from checkoutEvents only in the fourth type
     * argument, which there is EmbAppSelectionResult, as dispatchCheckoutResult requires.
     */
    EventSource<OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>> purchaseEvents();

    EventSource<OperationResultEvent<ActionType, WebPageInfo, Void, Void>> updateTokenEvents();

    EventSource<OperationResultEvent<ActionType, FillProfileRequest, Void, Void>> balanceEvents();
}
