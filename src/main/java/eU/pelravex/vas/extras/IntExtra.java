/*
 * Holds one int under a key for writing to a Bundle or an Intent. The static readers fall back to
 * a default when the source is null or lacks the key.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

public class IntExtra implements BundleWriter, IntentWriter {
	private String key;
	private int value;
	
	public IntExtra(String key, int value2) {
		this.key = key;
		this.value = value2;
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		bundle.putInt(key, value);
	}

	@Override
	public void writeToIntent(Intent intent) {
		intent.putExtra(key, value);
	}
	public static int getIntExtra(Intent intent, String key, int defaultValue) {
		// A null intent gives defaultValue.
		return intent != null ? intent.getIntExtra(key, defaultValue) : defaultValue;
	}

	public static int getInt(Bundle bundle, String key, int defaultValue) {
		return bundle != null ? bundle.getInt(key, defaultValue) : defaultValue;
	}
}
