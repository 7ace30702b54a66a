/*
 * Declares a single start operation with no arguments or result.
 */
package app.lifecycle5;

public interface Startable {

    void start();
}
