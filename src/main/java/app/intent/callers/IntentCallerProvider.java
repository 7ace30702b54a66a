/*
 * Supplies the IntentLauncher that callers use to start screens.
 */
package app.intent.callers;

public interface IntentCallerProvider {
    IntentLauncher getIntentCaller();
}
