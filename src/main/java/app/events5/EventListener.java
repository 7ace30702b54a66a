/*
 * Callback contract with one method, which receives the chosen Option.
 */
package app.events5;

public interface EventListener {
    void onEvent(Option selectedOption);
}
