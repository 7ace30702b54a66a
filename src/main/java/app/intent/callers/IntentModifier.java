/*
 * Joins IntentLauncher and ActivityLauncher in one type, so a single object can be handed to code
 * that needs either.
 */
package app.intent.callers;

import intents.ActivityLauncher;

public interface IntentModifier extends IntentLauncher, ActivityLauncher {}
