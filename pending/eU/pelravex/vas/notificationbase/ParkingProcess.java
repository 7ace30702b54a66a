/*
 * Builds the parking notifications, registered under "PARKING" with StateKey::code as the state
 * converter. The start flow passes the order-event filters, the main chain and the ending chain to
 * connectBoth. The main chain holds the normal, reminder, ended and dismiss steps, and the ending
 * chain holds the same steps minus the reminder. The stop and end flows combine scheduled
 * transitions for ENDED, DISMISS and STOP_REMINDER with fallbackStep. runTransitions, reached
 * through createStateMachine, adds the actions that match each event. parkingHelper is shared by
 * the normal, ended and reminder steps.
 */
package eu.pelravex.vas.notificationbase;

import android.content.Context;
import app.collect.Converter;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import app.predicate.MatcherEventQueue;
import app.res.StringIds2;
import app.text10.SpannableTextBuilder;
import app.text10.TextFormatters;
import app.tickets.TicketPresenters;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.alarm.ScheduledExecutors;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.model.EventDateMapper;
import eu.pelravex.vas.notificationui.NotificationConfig;
import eu.pelravex.vas.standalone.parking.ActiveParkingListScreen;
import eu.pelravex.vas.standalone.parking.MainParkingMenuAction;
import eu.pelravex.vas.standalone.parking.ParkingFilters;
import eu.pelravex.vas.standalone.parking.ParkingFormatsKt;
import eu.pelravex.vas.standalone.parking.ParkingReminders;
import eu.pelravex.vas.standalone.parking.StopParkingAction;
import steps.NotificationStep;
import steps.ParkingSteps;
import steps.StateHandler;
import steps.StateKey;

public class ParkingProcess
extends AbstractNotificationBuilder<ParkingProcess.ParkingEvent> {
    /**
     * One screen instance, created in the constructor and passed to every step that shows the
     * active parking list.
     */
    private ActiveParkingListScreen parkingHelper;

    public ParkingProcess(Context context) {
        super(context, "PARKING", true, StateKey::code);
        this.parkingHelper = new ActiveParkingListScreen(context);
    }

    private ValueAction<LocalItem> createStepAction(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder) {
        return new NotificationStep(this.getContext(), notificationConfigBuilder, new MainParkingMenuAction(this.getContext()), 0, this.getTitle());
    }

    /**
     * Sets the builder to intrusive with priority 1; the item argument is not read.
     */
    private static void markAsRead(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder, LocalItem localItem) {
        notificationConfigBuilder.withIntrusive(true).withPriority(1);
    }

    // Adds the notification actions that match the current parking event
    private void runTransitions(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder, ParkingEvent event, LocalItem localItem) {
        // The raw queue holds three when/then rules registered in this order, then runs them once
        // against the item. The first rule joins the order-event filters and notEnded(event) in an
        // OrPredicate and adds the stop-parking action. The second rule's predicate is a constant
        // worked out once from the event, so for STOP_REMINDER it makes the builder intrusive at
        // priority 1. The third rule adds the main menu action for ENDED.
        MatcherEventQueue queue = new MatcherEventQueue<>();
        queue.when(OrPredicate.ofAny(ParkingFilters.getOrderEvents()).addPredicate(ParkingConditions.notEnded(event)))
        .then(this.createWarningAction(notificationConfigBuilder));
        queue.when(Predicates.constantPredicate(event == ParkingEvent.STOP_REMINDER))
        .then((ValueAction<LocalItem>)candidate -> markAsRead(notificationConfigBuilder, candidate));
        queue.when(ParkingConditions.ended(event))
             .then(this.createStepAction(notificationConfigBuilder));
        queue.execute(localItem);
    }

    private ValueAction<LocalItem> createWarningAction(NotificationConfig.NotificationConfigBuilder notificationConfigBuilder) {
        return new NotificationStep(this.getContext(), notificationConfigBuilder, new StopParkingAction(this.getContext()), 0, this.getPreferences().getString(StringIds2.stopParkingLabel));
    }

    /**
     * The DISMISS transition, wrapped in a scheduled executor built with the context; the ended
     * and stop-reminder actions below follow the same pattern with their own transitions.
     */
    private ValueAction<LocalItem> createDismissAction() {
        return ScheduledExecutors.create(this.stateTransition(ParkingEvent.DISMISS), this.getContext());
    }

    private ValueAction<LocalItem> createEndedAction() {
        return ScheduledExecutors.create(this.endedTransition(ParkingEvent.ENDED), this.getContext());
    }

    private ValueAction<LocalItem> createStopReminderAction() {
        return ScheduledExecutors.create(this.stopTransition(ParkingEvent.STOP_REMINDER), this.getContext());
    }

    /**
     * Same order as the main chain, but without the reminder flow.
     */
    private ValueAction<LocalItem> createEndingChain() {
        return ActionCallbacks.combine(this.createNormalStep(), this.createEndedStep(), this.createDismissStep());
    }

    private ValueAction<LocalItem> createDismissStep() {
        return this.conditionalStep(ParkingEvent.DISMISS, AbstractNotificationBuilder.defaultCondition());
    }

    private ValueAction<LocalItem> createEndedStep() {
        // The ended message is formatted with the item's event date.
        Converter converter = TextFormatters.resourceFormatterWith(StringIds2.parkingEndedMessage, this.getPreferences(), TicketPresenters.dateOf(EventDateMapper.getInstance(), this.getContext()));
        return this.endingStep(ParkingEvent.ENDED, converter, ParkingProcess.createParkingKeyExtractor(), this.parkingHelper);
    }

    private ValueAction<LocalItem> createNormalStep() {
        Converter<LocalItem, String> converter = ParkingFormatsKt.createLabel(this.getContext(), this.getPreferences());
        return this.normalStep(ParkingEvent.NORMAL, converter, ParkingProcess.createParkingKeyExtractor(), this.parkingHelper);
    }

    private ValueAction<LocalItem> createMainChain() {
        // The reminder minutes come from ParkingSteps.remainingCount().
        ValueAction<LocalItem> reminderFlow = this.createReminderFlow(ParkingSteps.remainingCount());
        return ActionCallbacks.combine(this.createNormalStep(), reminderFlow, this.createEndedStep(), this.createDismissStep());
    }

    private static Converter<LocalItem, String> createParkingKeyExtractor() {
        // Key text made from the registration and zone label; the normal, ended and reminder steps
        // reuse it.
        return Functions.toStringOf(ParkingFormatsKt.registrationAndZoneLabel());
    }

    @Override
    protected StateHandler<LocalItem, ParkingEvent> createStateMachine() {
        ParkingProcess process = this;
        return (b, event, item) -> process.runTransitions(b, event, item);
    }

    /**
     * Builds one ParkingReminders over the shared cache store on each call. The reminder step gets
     * the title, a message made of the event date and the parking key, and a value worked out from
     * the stored reminder and minutesSource. The availability filter, which needs a stored
     * reminder other than 0, is passed to connectBoth with that step and the stop-reminder action.
     */
    public ValueAction<LocalItem> createReminderFlow(Converter<? super LocalItem, ? extends Number> minutesSource) {
        Converter<Object, String> headerFormatter = TextFormatters.resourceStringFormatter(StringIds2.parkingReminderTitle,
                this.getContext());
        Converter detailFormatter = TextFormatters.resourceFormatterWith(StringIds2.parkingReminderMessage,
                this.getPreferences(), SpannableTextBuilder.of(TicketPresenters.dateOf(EventDateMapper.getInstance(),
                        this.getContext())).commaSeparated(ParkingProcess.createParkingKeyExtractor()));
        ParkingReminders reminders = new ParkingReminders(this.getContext(),
                VasContext.getInstance().getCacheStore());
        ValueAction leafAction2 = this.reminderStep(ParkingEvent.STOP_REMINDER, headerFormatter,
                detailFormatter, ParkingSteps.reminderValue(reminders, minutesSource), this.parkingHelper);
        ValueAction leafAction3 = this.createStopReminderAction();
        return ActionCallbacks.connectBoth(ParkingConditions.availability(reminders), leafAction2, leafAction3);
    }

    @Override
    public ValueAction<? super LocalItem> getStartFlow() {
        // The order-event filters decide between the main chain, which includes reminders, and the
        // ending chain.
        return ActionCallbacks.connectBoth(ParkingFilters.getOrderEvents(),
                this.createMainChain(), this.createEndingChain());
    }

    @Override
    public ValueAction<? super LocalItem> getStopFlow() {
        // Schedules the ENDED, DISMISS and STOP_REMINDER transitions alongside fallbackStep.
        return ActionCallbacks.combine(this.createEndedAction(), this.createDismissAction(), this.fallbackStep(), this.createStopReminderAction());
    }

    @Override
    public ValueAction<? super LocalItem> getEndFlow() {
        ValueAction<LocalItem> leafAction = this.createEndedAction();
        ValueAction<LocalItem> leafAction2 = this.createDismissAction();
        ValueAction<LocalItem> leafAction3 = this.fallbackStep();
        ValueAction<LocalItem> leafAction4 = this.createStopReminderAction();
        // Ending chain plus the stop-reminder action, paired with the negation of the order-event
        // filters.
        ValueAction endingChain = ActionCallbacks.combine(this.createNormalStep(), this.createEndedStep(), this.createDismissStep(),
                ActionCallbacks.connectSink(Predicates.notPredicate(ParkingFilters.getOrderEvents()), leafAction4));
        // The ended and dismiss actions are always combined in. The rest goes through connectBoth
        // on filterByValue over ParkingSteps.stateValue(), which chooses between the ending chain
        // and fallback plus stop reminder. leafAction4 is the same instance on both sides.
        return ActionCallbacks.combine(leafAction, leafAction2, ActionCallbacks.connectBoth(ParkingConditions.filterByValue(ParkingSteps.stateValue()),
                endingChain, ActionCallbacks.combine(leafAction3, leafAction4)));
    }

    /**
     * Parking states; runTransitions tests ENDED and STOP_REMINDER directly.
     */
    public static enum ParkingEvent {
        NORMAL,
        ENDED,
        DISMISS,
        STOP_REMINDER;
    }

}
