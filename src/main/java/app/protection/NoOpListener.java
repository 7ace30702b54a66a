/*
 * Listener whose onEvent does nothing, for callers that need a listener without any reaction.
 */
package app.protection;

public final class NoOpListener implements Listener {

    @Override
    public final void onEvent() {
    }
}
