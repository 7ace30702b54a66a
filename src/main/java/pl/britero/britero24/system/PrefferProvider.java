/*
 * Guice provider for Preferences that chooses its storage by probing ConnectionStatus.getPhoneId.
 * If the probe succeeds, values go to a private SharedPreferences file; if not, they go to a store
 * that keeps nothing.
 */
package pl.britero.britero24.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.Set;

import unnamed.ConnectionStatus;
import unnamed.ContextPreferencesStorage;
import unnamed.KeyValueStore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.Preferences;
import unnamed.SharedPreferencesStorage;

public class PrefferProvider implements Provider<Preferences> {

	/**
	 * Has the same value as the file name literal used in get.
	 */
	public static final String PREFFER_TAG = "PREFFER_TAG";
	Logger logger = LoggerFactory.getLogger("PrefferProvider");

	@Inject
	Context context;

	@Inject
	public PrefferProvider(Context context) {
		this.context = context;
	}

	@Override
	public Preferences get() {
		Preferences preferences = null;
		boolean permissionState;

		// Runs before the permission probe on every call to get.
		ImeiUtils.checkPhoneState();

		permissionState = checkPermissionState();

		if (permissionState == true) {
			// Opened with MODE_PRIVATE, so other apps cannot access the file.
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"PREFFER_TAG", Context.MODE_PRIVATE);
			SharedPreferencesStorage sharedPreferencesStorage = new SharedPreferencesStorage(
					sharedPreferences);
			ContextPreferencesStorage eventLog = new ContextPreferencesStorage(
					context, sharedPreferencesStorage);
			preferences = new Preferences(eventLog);
		} else {
			// Writes are dropped, and every read and key listing returns null, so callers see no
			// stored values.
			KeyValueStore keyValueStore = new KeyValueStore() {

				@Override
				public void setValue(String key, String value) {
				}

				@Override
				public String getValue(String key) {
					return null;
				}

				@Override
				public Set<String> getKeys() {
					return null;
				}
			};
			preferences = new Preferences(keyValueStore);
		}
		return preferences;
	}

	/**
	 * Returns true only if getPhoneId returns without throwing. The returned id itself is ignored.
	 */
	private boolean checkPermissionState() {
		boolean permissionState = false;
		try {
			ConnectionStatus.getPhoneId();
			permissionState = true;
		} catch (Exception e) {
			permissionState = false;
		}
		return permissionState;
	}

}
