/*
 * Single-method callback; AppLifecycleInit implements it by forwarding onEvent.
 */
package app.protection;

public interface ShutdownHook {

    public void onEvent();
}
