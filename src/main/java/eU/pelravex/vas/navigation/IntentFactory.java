/*
 * Builds the intent that opens a screen, with the given writer adding its data.
 */
package eu.pelravex.vas.navigation;

import android.content.Intent;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;

public interface IntentFactory {
	Intent buildIntent(Screen screen, IntentWriter writer, LocationAwareContext context);
}
