/*
 * Single-method callback contract: an implementer reacts to an event through the parameterless
 * onEvent().
 */
package app.protection;

public interface Listener {

    void onEvent();
}
