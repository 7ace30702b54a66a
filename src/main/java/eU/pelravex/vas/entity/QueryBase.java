/*
 * Shared state for data queries: a definition with its name as id, a parameter map, optional
 * context (app context, location, place, event instance), a cache flag and a cache timestamp. A
 * parcel holds base state, then context, then the subclass's state, and subclasses must read in
 * that same order. Equality and hashing use only the parameters and the definition, while the
 * lazily built cache command also folds in the context. The data source is created once by the
 * subclass and then reused.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.json.MapAdapter;
import app.json.PostDeserializable;
import app.json.PreSerializable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.auth.Level;
import eu.pelravex.vas.auth.Rule;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.paging.CachedResponse;
import eu.pelravex.vas.paging.Command;
import eu.pelravex.vas.paging.DataSource;
import eu.pelravex.vas.query.NamedItem;

import storage.MapUtils;
import storage.StorageAccess;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@Json
public abstract class QueryBase implements StorageAccess, Parcelable, Rule, CachedResponse<Object>,
        PreSerializable, PostDeserializable {

    @JsonExclude
    private Command cacheKey;
    @JsonExclude
    private NamedItem queryDefinition;
    @JsonExclude
    private AppContext contextId;
    @JsonExclude
    private LocationBase location;
    @JsonExclude
    private Long placeContext;
    @JsonExclude
    private Long eventInstanceContext;
    @JsonExclude
    private DataSource<?> verifier;
    private String id;
    @SerializedName("params")
    @JsonAdapter(value = MapAdapter.class)
    private Map<String, Object> parameters;
    @JsonExclude
    private boolean cached;
    private Calendar cacheVersionTimestamp;

    protected QueryBase() {

    }

    protected QueryBase(Parcel parcel) {
        readBaseState(parcel);
        // Context follows base state here because writeToParcel writes it in that order.
        readContextFromParcel(parcel);
    }

    /**
     * The id is taken from the definition's name, and the query starts with an empty parameter map
     * sized for two entries.
     */
    protected QueryBase(NamedItem queryDefinition) {
        this.queryDefinition = queryDefinition;
        this.id = queryDefinition.getName();
        parameters = new HashMap<String, Object>(2);
    }

    protected final void readContextFromParcel(Parcel in) {
        contextId = in.readParcelable(getClass().getClassLoader());
        location = in.readParcelable(getClass().getClassLoader());
        // readValue pairs with writeValue, so a null place or event instance id is restored as
        // null rather than zero.
        placeContext = (Long) in.readValue(getClass().getClassLoader());
        eventInstanceContext = (Long) in.readValue(getClass().getClassLoader());
    }

    final protected void readBaseState(Parcel in) {
        id = in.readString();
        cacheVersionTimestamp = ParcelUtils.readCalendar(in);
        cached = ParcelUtils.readBoolean(in);
        parameters = ParcelUtils.readMap(in);
        // A missing map becomes an empty one so equals, hashCode and putValue can rely on a
        // non-null map.
        if (parameters == null) {
            parameters = new HashMap<String, Object>(0);
        }
        queryDefinition = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void setTimestamp(Calendar timestamp) {
        this.cacheVersionTimestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseState(dest);
        writeContextToParcel(dest);
        // Subclass state is written last; the subclass parcel constructor must read it after super
        // returns.
        writeSubclassState(dest);
    }

    private void writeContextToParcel(Parcel dest) {
        dest.writeParcelable(contextId, 0);
        dest.writeParcelable(location, 0);
        dest.writeValue(placeContext);
        dest.writeValue(eventInstanceContext);
    }

    void writeBaseState(Parcel dest) {
        dest.writeString(id);
        ParcelUtils.writeCalendar(cacheVersionTimestamp, dest);
        ParcelUtils.writeBoolean(cached, dest);
        ParcelUtils.writeMap(parameters, dest);
        dest.writeParcelable(queryDefinition, 0);
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * The has-more flag of the cached response is stored in cached, the same flag isCached returns
     * and the parcel carries.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        this.cached = hasMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        QueryBase that = (QueryBase) o;
        // Context, id, cache flag and timestamp are ignored, so two queries of the same class with
        // equal parameters and definition are equal.
        return parameters.equals(that.parameters)
                && queryDefinition.equals(that.queryDefinition);

    }

    @Override
    public int hashCode() {
        int result = parameters.hashCode();
        // For example, parameter hash 5 and definition hash 7 give 31 * 5 + 7 = 162.
        return (31 * result) + queryDefinition.hashCode();
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public Command getCommand() {
        // The command is built on first use and kept; setContextId, setLocation and
        // setPlaceContext clear it so the next call rebuilds it.
        return cacheKey == null ? (cacheKey = buildCacheKey()) : cacheKey;
    }

    @Override
    public QueryBase putValue(String key, Object value) {
        MapUtils.putIfNotNull(key, value, parameters);
        return this;
    }

    @Override
    public Object getValue(String key) {
        return parameters.get(key);
    }

    public void setContextId(AppContext contextId) {
        this.contextId = contextId;
        cacheKey = null;
    }

    public void setLocation(LocationBase location) {
        this.location = location;
        cacheKey = null;
    }

    public void setPlaceContext(Long placeContext) {
        this.placeContext = placeContext;
        cacheKey = null;
    }

    protected void setEventInstanceContext(Long eventInstanceContext) {
        this.eventInstanceContext = eventInstanceContext;
    }

    private Command buildCacheKey() {
        // The key combines all four context values with the parameters and the definition name.
        return new Command(new LocatedContext(contextId, location, placeContext,
                eventInstanceContext), parameters, queryDefinition.getName());
    }

    @Override
    public DataSource<Object> getSource() {
        // Created by the subclass on first request and reused afterwards; the cast is unchecked.
        if (verifier == null) {
            verifier = createVerifier();
        }
        return (DataSource<Object>) verifier;
    }

    protected abstract NamedItem loadQueryDefinition();

    protected abstract DataSource<?> createVerifier();

    abstract int getKind();

    abstract void writeSubclassState(Parcel into);

    abstract void readSubclassState(Parcel from);

    @Override
    public Collection<Level> getLevels() {
        // queryDefinition must be set, either by a constructor, the parcel or onDeserialized.
        return queryDefinition.getLevels();
    }

    @Override
    public void onDeserialized() {
        // The definition field carries @JsonExclude, so each subclass restores it here; PageQuery
        // looks it up by its stored name.
        queryDefinition = loadQueryDefinition();
    }

    public String getDefinitionName() {
        return queryDefinition.getName();
    }

    public NamedItem getQueryDefinition() {
        return queryDefinition;
    }
}
