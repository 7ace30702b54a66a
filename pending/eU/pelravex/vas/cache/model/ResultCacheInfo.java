/*
 * Holds the cache settings attached to a command result: the CacheKey it belongs to, a mode, an
 * optional version timestamp and a validity duration. It is filled from XML or JSON, or from a
 * Parcel. The command name is stored as its own element, and onDeserialized copies it into the
 * key, so the key only receives that name once deserialization has finished.
 */
package eu.pelravex.vas.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;

import org.simpleframework.xml.Element;

import unnamed.CacheInfo;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Deserializable;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class ResultCacheInfo implements Parcelable, CacheInfo, Deserializable {

    public static final Parcelable.Creator<ResultCacheInfo> CREATOR = new ClassParcelableCreator<ResultCacheInfo>(ResultCacheInfo.class);

    @Element
    private String commandName;
    @Element
    private CacheKey params;
    @Element
    private int mode;
    @Element(required = false)
    private Calendar versionTimestamp;
    @Element(required = false)
    private long validFor;

    public ResultCacheInfo() {
    }

    /**
     * Leaves commandName null, so the key passed in keeps whatever command name it already has.
     */
    public ResultCacheInfo(CacheKey params, Calendar versionTimestamp, long validFor, int mode) {
        this.params = params;
        this.versionTimestamp = versionTimestamp;
        this.validFor = validFor;
        this.mode = mode;
    }
    
    /**
     * Field order must match writeToParcel: command name, key, timestamp, validity, mode.
     */
    public ResultCacheInfo(Parcel in) {
        commandName = in.readString();
        params = in.readParcelable(CacheKey.class.getClassLoader());
        versionTimestamp = ParcelUtils.readCalendar(in);
        validFor = in.readLong();
        mode = in.readInt();
    }

    @Override
    public void onDeserialized() {
        // Runs after the fields are populated and pushes the separately stored command name into
        // the CacheKey.
        params.setCommandName(commandName);
    }

    public int getMode() {
        return mode;
    }

    public long getValidFor() {
        return validFor;
    }

    public void setValidFor(long validFor) {
        this.validFor = validFor;
    }

    public Calendar getVersionTimestamp() {
        return versionTimestamp;
    }

    @Override
    public CacheKey getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commandName);
        dest.writeParcelable(params,0);
        // The timestamp goes through ParcelUtils because Calendar is not a Parcelable, and it is
        // optional in XML.
        ParcelUtils.writeCalendar(versionTimestamp, dest);
        dest.writeLong(validFor);
        dest.writeInt(mode);
    }
}
