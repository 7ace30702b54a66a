/*
 * Lets an object refresh itself.
 */
package eu.pelravex.vas.amount;

public interface Refreshable {
    public void refresh();
}
