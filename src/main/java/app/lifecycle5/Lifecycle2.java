/*
 * Joins Startable and Stoppable into one type with start and stop.
 */
package app.lifecycle5;

public interface Lifecycle2 extends Startable, Stoppable {
}
