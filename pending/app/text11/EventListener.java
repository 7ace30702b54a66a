/*
 * Single-method callback type whose implementations are handed an ErrorReport.
 */
package app.text11;

public interface EventListener {
    void onEvent(ErrorReport errorReport);
}
