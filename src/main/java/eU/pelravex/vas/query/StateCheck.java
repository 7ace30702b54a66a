/*
 * Reports whether some state has been set.
 */
package eu.pelravex.vas.query;

public abstract interface StateCheck {
    public abstract boolean isSet();
}
