/*
 * Reads and writes a Long place id as a serializable extra of an intent or bundle, always under
 * one fixed key.
 */
package eu.pelravex.vas.order2;

import android.content.Intent;
import android.os.Bundle;

import app.intent.callers.IntentModifierList;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.SerializableExtra;

public class PlaceIdExtra extends SerializableExtra<Long> {
	public PlaceIdExtra(Long value) {
		super("PlaceIdIntentManipulator.PlaceID", value);
	}

	public static IntentWriter withPlaceId(IntentWriter writer, Long id) {
		// Combines the given writer with a place id extra in one IntentModifierList.
		IntentWriter[] writers = { writer, new PlaceIdExtra(id) };
		return new IntentModifierList(writers);
	}

	public static Long fromIntent(Intent intent) {
		// The cast throws ClassCastException if a value that is not a Long was stored under the
		// key.
		return (Long) getSerializableExtra(intent, "PlaceIdIntentManipulator.PlaceID");
	}

	public static Long fromBundle(Bundle args) {
		return (Long) getSerializable(args, "PlaceIdIntentManipulator.PlaceID");
	}
}
