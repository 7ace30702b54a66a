/*
 * Wraps a ParcelableTarget in a ParcelableExtra under a fixed key, and fromIntent reads an
 * Intent's extra under that same literal key. Changing one key without the other breaks the round
 * trip.
 */
package eu.pelravex.vas.action2;

import android.content.Intent;
import eu.pelravex.vas.extras.ParcelableExtra;

public class DynamicActionIntentManipulator extends ParcelableExtra<ParcelableTarget> {

	public DynamicActionIntentManipulator(ParcelableTarget value) {
		super(value, "DynamicActionIntentManipulator.DYNAMIC_ACTION");
	}
	
	public static ParcelableTarget fromIntent(Intent intent) {
		return getParcelableExtra(intent, "DynamicActionIntentManipulator.DYNAMIC_ACTION");
	}
}
