/*
 * Declares a single stop operation with no arguments or result.
 */
package app.lifecycle5;

public interface Stoppable {

    void stop();
}
