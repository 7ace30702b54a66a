/*
 * Abstract query that carries a QueryDefinition, a string id, a parameter map, cache state, and a
 * context made of a context id, a location and a place id. It can be serialised through Android
 * Parcels, Simple XML and Gson-style JSON. Parcel data is written in three blocks: base fields,
 * then context, then subclass data. The Parcel constructor reads back only the first two, so a
 * subclass constructor must read its own block after super(src). The cache key and the verifier
 * are each built lazily on first request, and every context setter drops the cached key.
 * onDeserialized restores the query definition through the subclass.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.access.AccessLevel;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.Contexts;
import eu.pelravex.vas.cache.model.CacheKey;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.operations.QueryDefinition;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.convert.Convert;

import unnamed.AccessLevelProvider;
import unnamed.CacheKeyProvider;
import unnamed.IdentifiedQuery;
import unnamed.ParamsJsonAdapter;
import di.parameters.ParameterHolder;
import unnamed.ParameterUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Verifiable;
import unnamed.Verifier;

@Json
public abstract class BaseSerializableQuery implements Parcelable, AccessLevelProvider, ParameterHolder, Verifiable<Object>, CacheKeyProvider, IdentifiedQuery {

    public static final String ID_KEY = "id";
    public static final String CACHE_VERSION_TIMESTAMP_KEY = "cacheVersionTimestamp";
    public static final String PARAMS_KEY = "params";

    /**
     * Built once by getVerifier through createVerifier and reused after that.
     */
    @JsonField private Verifier<?> verifier;
    /**
     * Cached result of createCacheKey; null means the next getCacheKey call must rebuild it.
     */
    @JsonField private CacheKey cacheKey;
    @JsonField private boolean cached;
    @JsonField private ContextId contextId;
    @JsonField private LocationParam location;
    @JsonField private Long placeContext;
    @JsonField private QueryDefinition queryDefinition;
    /**
     * The defining constructor sets this from queryDefinition.getName(), e.g.
     * GetDsQueries.CountriesList gives id CountriesList; it is a required XML element, while the
     * timestamp and params elements are optional.
     */
    @Element(name = ID_KEY) private String id;
    @Element(name = CACHE_VERSION_TIMESTAMP_KEY, required = false) private Calendar cacheVersionTimestamp;
    /**
     * Serialised under the name params in both formats: through RequestParamsConverter for XML and
     * through ParamsJsonAdapter for JSON.
     */
    @Convert(RequestParamsConverter.class)
    @Element(name = PARAMS_KEY, required = false)
    @JsonAdapter(ParamsJsonAdapter.class)
    @SerializedName(value = PARAMS_KEY) private Map<String, Object> parameters;

    @Override
    public ParameterHolder addParameter(String key, Object value) {
        return putParameter(key, value);
    }

    /**
     * queryDefinition must be non-null because its name is read here; the map starts empty with
     * initial capacity 2 so putParameter can be called right away.
     */
    protected BaseSerializableQuery(QueryDefinition queryDefinition) {
        super();
        this.queryDefinition = queryDefinition;
        this.id = queryDefinition.getName();
        parameters = new HashMap<String, Object>(2);
    }

    /**
     * Leaves every field unset, including parameters and queryDefinition, for a deserialiser to
     * fill.
     */
    protected BaseSerializableQuery() {
        super();
    }

    /**
     * Reads the base block and then the context block, in the order writeToParcel wrote them; the
     * subclass block is left to the subclass constructor through readSpecificFromParcel.
     */
    protected BaseSerializableQuery(Parcel src) {
        readFromParcel(src);
        readContextFromParcel(src);
    }

    public final void readFromParcel(Parcel src) {
        id = src.readString();
        cacheVersionTimestamp = ParcelUtils.readCalendar(src);
        cached = ParcelUtils.readBoolean(src);
        parameters = ParcelUtils.readMap(src);
        // A null map from the Parcel becomes an empty one, so getParameter, equals and hashCode
        // can dereference parameters.
        if (parameters == null) {
            parameters = new HashMap<String, Object>(0);
        }
        // Uses this class's loader so that a Parcelable definition, such as a GetDsQueries
        // constant, can be resolved.
        queryDefinition = src.readParcelable(this.getClass().getClassLoader());
    }

    protected final void readContextFromParcel(Parcel src) {
        contextId = src.readParcelable(this.getClass().getClassLoader());
        location = src.readParcelable(this.getClass().getClassLoader());
        // readValue with a boxed Long keeps a null place context as null, matching writeValue in
        // writeContextToParcel.
        placeContext = (Long)src.readValue(this.getClass().getClassLoader());
    }

    /**
     * The write order must mirror the Parcel constructor: base block, then context block, then the
     * subclass block.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeBaseToParcel(out);
        writeContextToParcel(out);
        writeSpecificToParcel(out);
    }

    public void writeBaseToParcel(Parcel out) {
        out.writeString(id);
        ParcelUtils.writeCalendar(cacheVersionTimestamp, out);
        ParcelUtils.writeBoolean(cached, out);
        ParcelUtils.writeMap(parameters, out);
        out.writeParcelable(queryDefinition, 0);
    }

    private void writeContextToParcel(Parcel out) {
        out.writeParcelable(contextId, 0);
        out.writeParcelable(location, 0);
        out.writeValue(placeContext);
    }

    public abstract void writeSpecificToParcel(Parcel out);

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract void readSpecificFromParcel(Parcel src);

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseSerializableQuery that = (BaseSerializableQuery) o;
        // Two queries are equal when they have the same class, equal parameters and an equal
        // definition; id, cache state and context are ignored.
        return parameters.equals(that.parameters) && queryDefinition.equals(that.queryDefinition);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so the hash stays consistent with it.
        return parameters.hashCode() * 31 + queryDefinition.hashCode();
    }

    public BaseSerializableQuery putParameter(String key, Object value) {
        // ParameterUtils decides how the value is stored; returning this allows chaining, as
        // CountriesListRequest does.
        ParameterUtils.putParameter(key, value, parameters);
        return this;
    }

    @Override
    public Object getParameter(String key) {
        return parameters.get(key);
    }

    public Calendar getCacheVersionTimestamp() {
        return cacheVersionTimestamp;
    }

    public abstract int getQueryType();

    public QueryDefinition getQueryDefinition() {
        return queryDefinition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQueryName() {
        return queryDefinition.getName();
    }

    /**
     * Each context setter clears cacheKey because createCacheKey builds the key from contextId,
     * location and placeContext.
     */
    public void setContextId(ContextId contextId) {
        this.contextId = contextId;
        cacheKey = null; //invalidate
    }

    public void setLocation(LocationParam location) {
        this.location = location;
        cacheKey = null; //invalidate
    }

    public void setPlaceContext(Long placeContext) {
        this.placeContext = placeContext;
        cacheKey = null; //invalidate
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public Collection<AccessLevel> getAccessLevels() {
        return queryDefinition.getAccessLevels();
    }

    @Override
    public CacheKey getCacheKey() {
        // The first call after construction, or after a context change, builds the key; later
        // calls return that same instance.
        if (cacheKey == null) {
            cacheKey = createCacheKey();
        }
        return cacheKey;
    }

    public boolean isCached() {
        return cached;
    }

    @Override
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    @Override
    public void setCacheVersionTimestamp(Calendar cacheVersionTimestamp) {
        this.cacheVersionTimestamp = cacheVersionTimestamp;
    }

    @Override
    public Verifier<Object> getVerifier() {
        if (verifier == null) {
            verifier = createVerifier();
        }
        // Unchecked cast from the wildcard type that the subclass supplies.
        return (Verifier<Object>)verifier;
    }

    protected abstract Verifier<?> createVerifier();

    private CacheKey createCacheKey() {
        // The key combines the three context values, the parameter map and the definition's name.
        return new CacheKey(new Contexts(contextId, location, placeContext), parameters, queryDefinition.getName());
    }

    @Override
    public void onDeserialized() {
        // Replaces the definition after deserialisation, since queryDefinition is not among the
        // XML elements.
        queryDefinition = createQueryDefinition();
    }

    protected abstract QueryDefinition createQueryDefinition();
}
