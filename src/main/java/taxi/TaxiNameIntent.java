/*
 * Carries a taxi name as a string extra under one fixed key. The constructor and both static
 * readers, for intents and bundles, use that same entry.
 */
package taxi;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.StringExtra;

public class TaxiNameIntent extends StringExtra {

	private static final String ARG_TAXI_NAME = "TaxiNameIntentManipulator.ARG_TAXI_NAME";

	public TaxiNameIntent(String taxiName) {
		super(ARG_TAXI_NAME, taxiName);
	}

	public static String fromIntent(Intent intent) {
		return getStringExtra(intent, ARG_TAXI_NAME);
	}

	public static String fromBundle(Bundle bundle) {
		return getString(bundle, ARG_TAXI_NAME);
	}

}
