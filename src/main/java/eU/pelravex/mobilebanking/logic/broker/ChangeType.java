package eu.pelravex.mobilebanking.logic.broker;

/**
 * Direction of a value change.
 */
public enum ChangeType {

    /**
     * No change, meaning the value neither rose nor dropped.
     */
    NONE,

    /** Rise / UP / Plus. */
    UP,

    /** Drop / DOWN / Minus. */
    DOWN
}
