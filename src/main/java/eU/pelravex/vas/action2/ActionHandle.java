package eu.pelravex.vas.action2;

import eu.pelravex.vas.matchers.Supplier;

/**
 * Handle providing an action type.
 */
public interface ActionHandle extends Supplier<ActionType> {

}
