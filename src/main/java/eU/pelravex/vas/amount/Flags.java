/*
 * Two boolean properties: parametrized and varianted.
 */
package eu.pelravex.vas.amount;

public interface Flags {
    boolean isParametrized();
    boolean isVarianted();
}
