/*
 * Reports, as a single boolean, whether an object is currently enabled.
 */
package eu.pelravex.vas.query;

public interface Enableable {

    boolean isEnabled();
}
