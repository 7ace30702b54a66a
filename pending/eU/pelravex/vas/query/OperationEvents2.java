/*
 * Holds ten event dispatchers, one per kind of OperationResultEvent, and hands them out through
 * accessors typed as EventChannel or EventSource. Each dispatcher is created once with the
 * instance and is final, so every caller of an accessor gets the same shared object. Accessors are
 * paired with fields by generic type, not by name: for example, statusEvents() returns
 * errorEvents, and the statusEvents field is returned by cancelEvents(). Two accessors,
 * cancelEvents and updateEvents, expose their dispatcher only as an EventSource. The settings and
 * profile dispatchers are reached through plain getters.
 */
package eu.pelravex.vas.query;

import app.actions.EventSources;
import clock.Timestamped;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.web.WebPageInfo;
import services.ServiceInfo;
import actiondata.ActionInfo;

public class OperationEvents2 implements EventSources {
    /**
     * Returned by purchaseEvents(), so publishers and listeners there use this one dispatcher.
     */
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>>
            initEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>>
            paymentEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>>
            resultEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, ActionInfo, ParcelableTarget, Void>>
            cycleEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, TermsBoxContract, Void, Void>>
            profileEvents = new SimpleEventDispatcher<>();
    /**
     * Returned by statusEvents(), not by a method named after errors.
     */
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>>
            errorEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, ShowLocationRequest, Object, Object>>
            settingsEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, FillProfileRequest, Void, Void>>
            accountEvents = new SimpleEventDispatcher<>();
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, WebPageInfo, Void, Void>>
            navigationEvents = new SimpleEventDispatcher<>();
    /**
     * Returned by cancelEvents(), not by statusEvents().
     */
    private final SimpleEventDispatcher<OperationResultEvent<ActionType, ServiceInfo, Void, Void>>
            statusEvents = new SimpleEventDispatcher<>();

    /**
     * Gives callers the status dispatcher typed only as an EventSource.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, ServiceInfo, Void, Void>> cancelEvents() {
        return statusEvents;
    }

    @Override
    public EventChannel<OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>>
    purchaseEvents() {
        return initEvents;
    }

    @Override
    public EventChannel<OperationResultEvent<ActionType, FillProfileRequest, Void, Void>>
    balanceEvents() {
        return accountEvents;
    }

    /**
     * Pairs by generic type, with Timestamped and ParcelableTarget, so it returns errorEvents
     * rather than the field of the same name.
     */
    @Override
    public EventChannel<OperationResultEvent<ActionType, Timestamped, ParcelableTarget, Void>>
    statusEvents() {
        return errorEvents;
    }

    @Override
    public EventChannel<OperationResultEvent<ActionType, ActionInfo, ParcelableTarget, Void>>
    timeoutEvents() {
        return cycleEvents;
    }

    @Override
    public EventChannel<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>>
    completionEvents() {
        return resultEvents;
    }

    @Override
    public EventChannel<OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>>
    transferEvents() {
        return paymentEvents;
    }

    public EventChannel<OperationResultEvent<ActionType, ShowLocationRequest,
            Object, Object>> getSettingsEvents() {
        return settingsEvents;
    }

    public EventChannel<OperationResultEvent<ActionType, TermsBoxContract, Void, Void>>
    getProfileEvents() {
        return profileEvents;
    }

    /**
     * Like cancelEvents, returns its dispatcher typed only as an EventSource.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType, WebPageInfo, Void, Void>>
    updateEvents() {
        return navigationEvents;
    }
}
