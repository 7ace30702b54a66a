/*
 * Declares a single callback, getSecondaryView, that takes no arguments and returns nothing.
 */
package eu.pelravex.vas.query;

public interface Action3
{
    void getSecondaryView();
}
