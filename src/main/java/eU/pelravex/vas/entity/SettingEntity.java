package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.matchers.NamedSource;

/**
 * One setting as the server sends it: a code and its value as text. The code is the name the
 * settings maps (AbstractParams) file the value under.
 */
public abstract class SettingEntity implements Parcelable, NamedSource {
    private String code;
    private String value;

    protected SettingEntity() {
        // for json
    }

    protected SettingEntity(Parcel in) {
        // Same order as writeToParcel.
        code = in.readString();
        value = in.readString();
    }

    @Override
    public String getText() {
        return code;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(value);
    }
}
