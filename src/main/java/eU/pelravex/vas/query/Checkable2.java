/*
 * Declares a single boolean query, hasPending, that takes no arguments.
 */
package eu.pelravex.vas.query;

public interface Checkable2
{
    boolean hasPending();
}
