/*
 * A parcelable response holds a list of field hints plus the prefix they were requested for. The
 * prefix is set through setReturnedParam and is written to and read from a Parcel right after the
 * base response's fields.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocationFieldHints;
import unnamed.ParamReceiver;

public class LocationFieldHintsResult extends TypedResponse<List<Object>> implements LocationFieldHints, ParamReceiver {
    public static final Parcelable.Creator<LocationFieldHintsResult> CREATOR = new ClassParcelableCreator<>(LocationFieldHintsResult.class);

    @Element(required = false)
    private String prefix;

    public LocationFieldHintsResult() {
    }

    protected LocationFieldHintsResult(Parcel in) {
        super(in);
        // Must be read after super(in), mirroring writeToParcel, which writes the prefix after the
        // base fields.
        prefix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(prefix);
    }

    @Override
    public void setReturnedParam(Object prefix) {
        // Throws ClassCastException for a non-String argument; null passes through as a null
        // prefix.
        setPrefix((String) prefix);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public List<Object> getHints() {
        // Hints are just the typed result of the base response, so null when no result was parsed.
        return getResult();
    }
}
