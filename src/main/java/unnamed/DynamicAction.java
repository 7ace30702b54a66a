package unnamed;

import eu.pelravex.vas.action2.ActionType;

/**
 * A marketplace action known by its type (declared nowhere; written from its implementors, such
 * as BaseDynamicAction, whose getType answers the dynamic action type).
 */
public interface DynamicAction {
    ActionType getType();
}
