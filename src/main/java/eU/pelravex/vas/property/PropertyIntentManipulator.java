/*
 * Carries a property list between Android components as a parcelable array-list extra under a
 * fixed key, written by writeToIntent and read back by the static getProperties.
 */
package eu.pelravex.vas.property;

import app.collections3.Lists;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

import java.util.ArrayList;
import java.util.List;

public class PropertyIntentManipulator implements IntentWriter {

	private static final String ARG_PROPERTIES = "PropertyIntentManipulator.ARG_PROPERTIES";
	private final List<? extends Property2<?>> properties;

	public PropertyIntentManipulator(List<? extends Property2<?>> properties) {
		this.properties = properties;
	}

	public static List<Property2<?>> getProperties(Intent intent) {
		return Lists.nonNullList(intent.getParcelableArrayListExtra(ARG_PROPERTIES));
	}

	@Override
	public void writeToIntent(Intent intent) {
		if (properties != null) {
			// Copies into an ArrayList because putParcelableArrayListExtra requires one, and a
			// null list writes no extra at all.
			intent.putParcelableArrayListExtra(ARG_PROPERTIES, new ArrayList<>(properties));
		}
	}
}
