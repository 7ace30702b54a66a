/*
 * Holds an embedded application's settings as a list of code-value entries. The list is the only
 * parcelled state: it is written with writeTypedList and read back with Setting.CREATOR.
 * getSettings hands callers the result of PermissionList.copyOf rather than the field itself.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.CodeValueEntry;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
public class EmbAppSettings implements Parcelable {

	public static final Parcelable.Creator<EmbAppSettings> CREATOR = new ClassParcelableCreator<EmbAppSettings>(EmbAppSettings.class);

	/**
	 * Null after the no-arg constructor.
	 */
	private List<Setting> settings;

	public EmbAppSettings(Parcel in) {
		settings = ParcelUtils.readTypedList(in, Setting.CREATOR);
	}

	public EmbAppSettings() {
		super();
	}

	/**
	 * Package-private, so instances with a ready-made list are built only inside this package.
	 */
	EmbAppSettings(List<Setting> settings) {
		this.settings = settings;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(settings);
	}

	public List<Setting> getSettings() {
		return PermissionList.copyOf(settings);
	}

	@Json
	public static class Setting extends CodeValueEntry {

		public static final Parcelable.Creator<Setting> CREATOR = new ClassParcelableCreator<Setting>(Setting.class);

		public Setting(Parcel in) {
			super(in);
		}

		public Setting() {
			super();
		}

		public Setting(String code, String value) {
			super(code, value);
		}
	}
}
