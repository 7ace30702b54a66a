/*
 * A parcelable target carrying an intent and whether it is retained.
 */
package eu.pelravex.vas.navigation;

import android.content.Intent;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface IntentHolder extends ParcelableTarget {
	boolean isRetained();

	Intent getIntent();
}
