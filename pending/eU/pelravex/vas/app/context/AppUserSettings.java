/*
 * Holds user-level settings in the shared Settings map exactly as the raw settings supply them,
 * with no typed conversion, and parcels them through the inherited map.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.RawSetting;

public class AppUserSettings extends Settings {
    public static final Creator<AppUserSettings> CREATOR = new ClassParcelableCreator<>(AppUserSettings.class);

    public AppUserSettings(Parcel in) {
        super(in);
    }

    public AppUserSettings(List<? extends RawSetting> rawSettings) {
        super(rawSettings);
    }
}
