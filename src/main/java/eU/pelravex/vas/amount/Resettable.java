/*
 * Lets an object return to its reset state.
 */
package eu.pelravex.vas.amount;

public interface Resettable {
    public void reset();
}
