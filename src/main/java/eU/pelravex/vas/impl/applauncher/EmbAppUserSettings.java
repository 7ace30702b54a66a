/*
 * Carries the same data as EmbAppSettings under a separate type; it adds no fields, and its own
 * CREATOR lets Android rebuild a parcelled instance as this subtype rather than the parent.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class EmbAppUserSettings extends EmbAppSettings {
	public static final Parcelable.Creator<EmbAppUserSettings> CREATOR = new ClassParcelableCreator<EmbAppUserSettings>(
			EmbAppUserSettings.class);

	public EmbAppUserSettings(Parcel in) {
		super(in);
	}

	public EmbAppUserSettings() {
		super();
	}

	EmbAppUserSettings(List<Setting> settings) {
		super(settings);
	}
}
