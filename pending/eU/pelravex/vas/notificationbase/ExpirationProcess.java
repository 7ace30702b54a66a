/*
 * Builds the notifications for expiring items, driven by the four ExpirationEvent states.
 * getStartFlow combines a renewal, warning, expired and deletion step, and getStopFlow combines
 * eventFlow for the warning and expired events, expiredFlow for TO_DELETE, and fallbackStep.
 * getEndFlow splits items on their "Prolonged" property: prolonged items go to the stop flow, and
 * the rest go to a freshly built copy of the start flow. The state handler from createStateMachine
 * routes each builder, event and item through handleState, which sets intrusiveness and attaches
 * two actions. The expirationHelper created in the constructor is shared by the primary action and
 * by the normal, warning and ending steps.
 */
package eu.pelravex.vas.notificationbase;

import android.content.Context;
import app.collect.Converter;
import app.events.filter.Predicates;
import app.res.StringIds2;
import app.text10.SpannableTextBuilder;
import app.tickets.TicketFilters;
import app.tickets.TicketPresenters;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.mapping.ItemMappers;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.model.EventDateMapper;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.notificationui.NotificationConfig;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.s.transport.MunicipalTransportMenu;
import eu.pelravex.vas.s.transport.NotValidatedTicketsMenu;
import steps.NotificationStep;
import steps.ParkingSteps;
import steps.StateHandler;
import steps.StateKey;
import expiration.ExpirationSteps;

public class ExpirationProcess
extends AbstractNotificationBuilder<ExpirationProcess.ExpirationEvent> {
    /**
     * Built once from the screen and context, then handed to every step that needs the expiration
     * screen, so all of them share one instance.
     */
    private ExpirationSteps expirationHelper;

    /**
     * The string, the fixed true and the stateTransition converter all go straight to the base
     * builder, and only the screen is kept here, inside expirationHelper.
     */
    public ExpirationProcess(Context context, Screen screen, String string, Converter<StateKey, Integer> stateTransition) {
        super(context, string, true, stateTransition);
        this.expirationHelper = new ExpirationSteps(screen, context);
    }

    /**
     * Fallback first action, labelled with the builder's title, which handleState picks when the
     * item is not prolongable for the current event.
     */
    private ValueAction<? super LocalItem> createAlternateStep(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder) {
        return new NotificationStep(this.getContext(), notificationConfigBuilder, new MunicipalTransportMenu(this.getContext()), 0,
                this.getTitle());
    }

    // Warning and expired events are shown intrusively; prolongable items get the prolong action
    private void handleState(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder, ExpirationEvent expirationEvent,
                             LocalItem localItem) {
        if (expirationEvent == ExpirationEvent.EXPIRATION_WARNING || expirationEvent == ExpirationEvent.EXPIRED) {
            notificationConfigBuilder.withIntrusive(true).withPriority(1);
        }
        // Two actions are combined, the first chosen per item. For example, NORMAL with
        // "Prolongable" set gives the prolong step followed by the expiration step. EXPIRED with
        // the same flag gives the municipal transport step followed by the expiration step,
        // because isProlongable accepts only NORMAL and EXPIRATION_WARNING.
        ActionCallbacks.combine(ProlongationRules.isProlongable(expirationEvent, localItem) ? this.createSecondaryStep(notificationConfigBuilder) : this.createAlternateStep(notificationConfigBuilder), this.createPrimaryStep(notificationConfigBuilder)).execute(localItem);
    }

    private ValueAction<LocalItem> createPrimaryStep(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder) {
        return new NotificationStep(this.getContext(), notificationConfigBuilder, this.expirationHelper, 0, this.getPreferences().getString(StringIds2.expirationActionLabel));
    }

    private ValueAction<? super LocalItem> createSecondaryStep(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder) {
        return new NotificationStep(this.getContext(), notificationConfigBuilder, new NotValidatedTicketsMenu(this.getContext()), 0, this.getPreferences().getString(StringIds2.prolongActionLabel));
    }

    /**
     * Converts the "Prolonged" property with false as the second argument and unboxes the result;
     * getEndFlow uses it to choose between the stop flow and the start flow.
     */
    private static boolean isProlonged(LocalItem localItem) {
        return (Boolean) PropertyFunctions.booleanValue("Prolonged", false).convert(localItem);
    }

    private ValueAction<LocalItem> createDeletionStep() {
        // The TO_DELETE step with the default condition is paired with the negation of
        // createPaymentFilter, so its filter passes exactly the items that the payment filter
        // rejects.
        return ActionCallbacks.connectSink(Predicates.notPredicate(ExpirationProcess.createPaymentFilter()), this.conditionalStep(ExpirationEvent.TO_DELETE, AbstractNotificationBuilder.defaultCondition()));
    }

    private ValueAction<LocalItem> createExpiredStep() {
        Converter<LocalItem, String> expiredTitle = TicketPresenters.ticketTitlesFor(StringIds2.expiredTitle, this.getContext(), this.getPreferences());
        return this.endingStep(ExpirationEvent.EXPIRED, expiredTitle, ExpirationProcess.createStatusKeyExtractor(), this.expirationHelper);
    }

    private ValueAction<LocalItem> createRenewalStep() {
        // The title is chosen per item: items matching TicketFilters.currentEvent() get the
        // current-event title, which also reads preferences, and all others get the plain normal
        // title, which does not.
        Converter title = Functions.ifThenElse(TicketFilters.currentEvent(),
                TicketPresenters.ticketTitlesFor(StringIds2.normalCurrentEventTitle, this.getContext(), this.getPreferences()),
                TicketPresenters.ticketTitles(StringIds2.normalTitle, this.getContext()));
        Converter<LocalItem, String> statusKey = ExpirationProcess.createStatusKeyExtractor();
        // The NORMAL step is paired with a status filter built from ParkingSteps.statusClass().
        return ActionCallbacks.connectSink(AbstractNotificationBuilder.statusFilter(ParkingSteps.statusClass()), this.normalStep(ExpirationEvent.NORMAL, title, statusKey, this.expirationHelper));
    }

    private ValueAction<LocalItem> createWarningStep() {
        Converter<LocalItem, String> warningTitle = TicketPresenters.ticketTitlesFor(StringIds2.expirationWarningTitle, this.getContext(), this.getPreferences());
        return this.warningStep(ExpirationEvent.EXPIRATION_WARNING, warningTitle, ExpirationProcess.createStatusKeyExtractor(),
                this.expirationHelper);
    }

    /**
     * The predicate is built over the EventDateMapper singleton; it is used only in negated form,
     * by createDeletionStep.
     */
    private static EventFilter<LocalItem> createPaymentFilter() {
        return Predicates.isNullAfterMap(EventDateMapper.getInstance());
    }

    /**
     * Joins the item's name and its city, comma separated, and turns the result into a String; the
     * normal, warning and expired steps all receive it as the same argument.
     */
    private static Converter<LocalItem, String> createStatusKeyExtractor() {
        return Functions.toStringOf(SpannableTextBuilder.of(ItemMappers.nameMapper()).commaSeparated(TicketPresenters.cityFilter()));
    }

    @Override
    protected StateHandler<LocalItem, ExpirationEvent> createStateMachine() {
        // The handler lambda forwards every call to handleState, so all event handling lives in
        // that one method.
        ExpirationProcess process = this;
        return (b, event, item) -> process.handleState(b, event, item);
    }

    @Override
    public ValueAction<? super LocalItem> getStartFlow() {
        // Fixed order: renewal, warning, expired, deletion; getEndFlow rebuilds this same
        // sequence.
        return ActionCallbacks.combine(this.createRenewalStep(), this.createWarningStep(), this.createExpiredStep(),
                this.createDeletionStep());
    }

    @Override
    public ValueAction<? super LocalItem> getStopFlow() {
        return ActionCallbacks.combine(this.eventFlow(ExpirationEvent.EXPIRATION_WARNING), this.eventFlow(ExpirationEvent.EXPIRED),
                this.expiredFlow(ExpirationEvent.TO_DELETE), this.fallbackStep());
    }

    @Override
    public ValueAction<? super LocalItem> getEndFlow() {
        // The filter reads only the "Prolonged" property; the same instance and its negation split
        // the items below.
        EventFilter prolonged = (EventFilter<LocalItem>)item -> isProlonged(item);
        ValueAction startFlow = ActionCallbacks.combine(this.createRenewalStep(), this.createWarningStep(), this.createExpiredStep(),
                this.createDeletionStep());
        // Prolonged items get the stop flow; any other item gets startFlow, which is built anew
        // here rather than through getStartFlow.
        return ActionCallbacks.combine(ActionCallbacks.connectSink(prolonged,
                this.getStopFlow()), ActionCallbacks.connectSink(Predicates.notPredicate(prolonged), startFlow));
    }

    /**
     * States used both to pick the steps and to decide, in handleState and ProlongationRules,
     * intrusiveness and the prolong action.
     */
    static enum ExpirationEvent {
        NORMAL,
        EXPIRATION_WARNING,
        EXPIRED,
        TO_DELETE;
    }

}
