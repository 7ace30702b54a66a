/*
 * Wraps one of three inputs as an event: an operation result event, an operation cycle, or the
 * status taken from a StatusProvider. Each public constructor sets only one field and leaves the
 * others null, so only the getter for the matching input returns a value. The static converters
 * return constructor references, which lets event streams map raw results, cycles or statuses into
 * this type.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionType;
import app.collect.Converter;

public class ActionEvent<ActionParam, ActionResult, ActionError> implements CycleAware, StatusProvider {
    private OperationResultEvent<ActionType, ActionParam, ActionResult, ActionError> actionResult;
    private FailureType failure;
    private OperationCycle cycle;

    /**
     * Leaves all three fields null.
     */
    protected ActionEvent() {
    }

    public ActionEvent(OperationResultEvent<ActionType, ActionParam, ActionResult, ActionError> actionResult) {
        this.actionResult = actionResult;
    }

    public ActionEvent(OperationCycle cycle) {
        this.cycle = cycle;
    }

    public ActionEvent(StatusProvider error) {
        // A null provider gives a null status instead of a NullPointerException.
        failure = error == null ? null : error.getStatus();
    }

    public static <ActionParam, ActionResult, ActionError> Converter<OperationResultEvent<ActionType,
            ActionParam, ActionResult, ActionError>, ActionEvent<? extends ActionParam, ? extends ActionResult, ? extends ActionError>> ofActionResult() {
        // The converter's input type picks the constructor that takes an OperationResultEvent. The
        // other two factories pick the cycle and StatusProvider constructors in the same way.
        return ActionEvent::new;
    }

    public static <ActionParam, ActionResult, ActionError> Converter<OperationCycle, ActionEvent<ActionParam, ActionResult, ActionError>> ofCycle() {
        return ActionEvent::new;
    }

    public static <ActionParam, ActionResult, ActionError> Converter<StatusProvider, ActionEvent<ActionParam, ActionResult, ActionError>> ofOperation() {
        return ActionEvent::new;
    }

    public OperationResultEvent<ActionType, ActionParam, ActionResult, ActionError> getAction() {
        return actionResult;
    }

    @Override
    public FailureType getStatus() {
        return failure;
    }

    @Override
    public OperationCycle getCycle() {
        return cycle;
    }
}
