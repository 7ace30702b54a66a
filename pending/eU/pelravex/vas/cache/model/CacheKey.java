/*
 * Identifies a cached command result by the contexts it ran in, its parameter map and its command
 * name. The fields carry JSON and Simple XML annotations, and the object can also cross a Parcel.
 * Equality is lenient in two places: a null and an empty parameter map count as the same, and so
 * do null and empty contexts. hashCode folds both of those cases to 0, so keys that are equal
 * still hash alike.
 */
package eu.pelravex.vas.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.app.context.Contexts;
import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import java.util.Collections;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.MapAdapter;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class CacheKey implements Parcelable {

    public static final Parcelable.Creator<CacheKey> CREATOR = new ClassParcelableCreator<CacheKey>(CacheKey.class);

    @Element
    private Contexts contexts;
    /**
     * Values are typed Object, so the map is converted by MapAdapter for JSON and by
     * SimpleDynamicMapConverter for XML.
     */
    @JsonAdapter(MapAdapter.class)
    @Element
    @Convert(SimpleDynamicMapConverter.class)
    private Map<String, Object> commandParams;
    @JsonField
    private String commandName;

    public CacheKey(Contexts contexts, Map<String, Object> commandParams, String commandName) {
        this.contexts = contexts;
        this.commandParams = commandParams;
        this.commandName = commandName;
    }

    public CacheKey() {
    }

    /**
     * Reads contexts, then the parameter map, then the command name, the same order writeToParcel
     * writes them.
     */
    public CacheKey(Parcel in) {
        contexts = in.readParcelable(Contexts.class.getClassLoader());
        commandParams = ParcelUtils.readMap(in);
        commandName = in.readString();
    }

    public Contexts getContexts() {
        return contexts;
    }

    public Map<String, Object> getCommandParams() {
        // Never returns null: a missing map is reported as an empty one, which is what lets equals
        // treat null and empty parameters alike.
        return commandParams == null ? Collections.<String, Object> emptyMap() : commandParams;
    }

    /**
     * Package-private; ResultCacheInfo calls it after deserialization to copy in its separately
     * stored command name.
     */
    void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return commandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contexts, 0);
        ParcelUtils.writeMap(commandParams, dest);
        dest.writeString(commandName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            return matchesContexts(other) && getCommandParams().equals(other.getCommandParams()) && (commandName != null ? commandName.equals(other.commandName) : other.commandName == null);
        }

        return false;
    }

    private boolean matchesContexts(CacheKey other) {
        // True when both sides have no contexts, whether null or empty in any mix, or when both
        // are non-null and equal. For example, null against an empty Contexts matches, but an
        // empty one against a non-empty one does not.
        return ((contexts == null || contexts.isEmpty()) && (other.contexts == null || other.contexts.isEmpty())) ||
                (contexts != null && other.contexts != null && contexts.equals(other.contexts));
    }

    @Override
    public int hashCode() {
        // Null and empty contexts both contribute 0 here, mirroring matchesContexts. A null
        // parameter map also contributes 0, which equals the hash of an empty map.
        int result = contexts != null && !contexts.isEmpty() ? contexts.hashCode() : 0;
        result = 31 * result + (commandParams != null ? commandParams.hashCode() : 0);
        result = 31 * result + (commandName != null ? commandName.hashCode() : 0);
        return result;
    }

}
